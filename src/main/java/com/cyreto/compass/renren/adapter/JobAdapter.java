/*
 * Binds each ShopBean row to the item_lv_job layout: recruit name, description, creation time and
 * a rounded head image inside a shadowed container. convert also registers the adapter as its own
 * click listener, so taps reach onItemClick. onItemClick reads the tapped row through
 * adapter.getItem and picks the target screen from the wages field.
 */
package com.cyreto.compass.renren.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.ui.home.JobDetailAct;
import com.cyreto.compass.renren.ui.mine_shop.publish.PublishDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Job posting list. A tap opens the job or the post detail.
 */
public class JobAdapter extends BaseAppAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    public JobAdapter(@Nullable List<ShopBean> dataList) {
        super(R.layout.item_lv_job, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        // Registers the same listener again on each row bind; the adapter itself receives all item
        // clicks.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);

        mDataManager.setValueToView(tvTitle,item.getRecruit_name());
        mDataManager.setValueToView(tvContent,item.getDescription());
        mDataManager.setValueToView(tvTime,item.getCreate_time());
        ivImage.loadRoundImage(item.getHead_path());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopBean item = (ShopBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // A job (with wages) opens JobDetailAct with the whole row; a post opens its detail by recruit id.
        if (!ZStringUtil.isBlank(item.getWages())) {
            // Passing the whole row needs ShopBean to be Serializable, which putSerializable's
            // signature enforces when compiling.
            bundle.putSerializable("bean", item);
            gotoActivity(JobDetailAct.class, bundle);
            return;
        }
        // A row with blank wages sends only its recruit id under the "id" key, not the whole bean.
        bundle.putString("id", item.getRecruit_id());
        gotoActivity(PublishDetailAct.class, bundle);
    }
}
