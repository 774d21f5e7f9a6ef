/*
 * Shows ShopBean records as list rows built from item_lv_publish_shop, each with a title, a
 * description, a creation time and a review-state badge. convert fills the bound fields for one
 * bean, registers the adapter as its own item-click listener and attaches an edit handler. A row
 * tap reaches onItemClick, which opens PublishDetailAct with only the recruit ID. A tap on the
 * edit area opens PublishAddAct with the whole bean. The view fields are adapter-level state
 * filled by PublishShopAdapter$$ViewBinder, so convert writes to whichever views they point at
 * when it runs.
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
import com.cyreto.compass.renren.ui.mine_shop.publish.PublishAddAct;
import com.cyreto.compass.renren.ui.mine_shop.publish.PublishDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PublishShopAdapter extends BaseAppAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.llEdit)
    LinearLayout llEdit;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.llState)
    LinearLayout llState;

    /**
     * data may be null, as the annotation allows. It goes to the base adapter together with the
     * row layout.
     */
    public PublishShopAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_lv_publish_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean bean) {
        // The listener is set again on every bind, and that is how row taps reach onItemClick
        // below.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        mDataManager.setValueToView(tvTitle, bean.getRecruit_name());
        mDataManager.setValueToView(tvContent, bean.getDescription());
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        // Only the codes "1", "2" and "3" are handled. Any other non-blank code matches no case,
        // so the badge text and background keep whatever they showed before.
        if (!ZStringUtil.isBlank(bean.getSh_state())) {
            switch (bean.getSh_state()) {
                case "1"://审核中
                    tvState.setText("审核中");
                    llState.setBackgroundResource(R.mipmap.shenhezhong);
                    break;
                case "2"://已通过
                    tvState.setText("已通过");
                    llState.setBackgroundResource(R.mipmap.tiruzhu);
                    break;
                case "3"://未通过
                    tvState.setText("未通过");
                    llState.setBackgroundResource(R.mipmap.weitongguo);
                    break;
            }
        } else {
            // A blank state reads as under review, with the under-review background.
            tvState.setText("审核中");
            llState.setBackgroundResource(R.mipmap.shenhezhong);
        }
        // The lambda captures this row's bean, so the edit screen gets the same object under the
        // key "bean". putSerializable accepts it only because ShopBean is Serializable.
        llEdit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            gotoActivity(PublishAddAct.class, bundle);
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns the bean at the tapped position, and the adapter's ShopBean type
        // parameter is what makes the cast hold. Only the recruit ID under "id" is passed on, so
        // the detail screen has to load the rest itself.
        ShopBean bean = (ShopBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getRecruit_id());
        gotoActivity(PublishDetailAct.class, bundle);
    }
}
