/*
 * Shows a menu of categories, each with a rectangular image and its name. Taps go to onItemClick.
 * It routes the one category named 企业发布 to JobListAct and every other category to ShopListAct with
 * its id and name.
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
import com.cyreto.compass.renren.bean.ClassBean;
import com.cyreto.compass.renren.ui.home.JobListAct;
import com.cyreto.compass.renren.ui.home.ShopListAct;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseAppAdapter<ClassBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    public MenuAdapter(@Nullable List<ClassBean> dataList) {
        super(R.layout.item_lv_menu, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        setOnItemClickListener(this);

        mDataManager.setValueToView(tvTitle, item.getClassify_name());
        ivImage.loadRectImage(item.getImg_path());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClassBean item = (ClassBean) adapter.getItem(position);
        // The classify name must be non-null here, since equals is called on it. The match is
        // exact, so a name with extra spaces goes to ShopListAct.
        if (item.getClassify_name().equals("企业发布")) {
            gotoActivity(JobListAct.class);
        } else {
            Bundle bundle = new Bundle();
            // ShopListAct receives the category id as "id" and its name as "from"; JobListAct gets
            // no extras.
            bundle.putString("id", item.getClassify_id());
            bundle.putString("from", item.getClassify_name());
            gotoActivity(ShopListAct.class, bundle);
        }
    }
}
