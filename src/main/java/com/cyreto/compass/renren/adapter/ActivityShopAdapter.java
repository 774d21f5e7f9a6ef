/*
 * Shows each ShopBean as a row with a shadowed container, the activity name, a rounded image and a
 * review-state badge, and opens ActivityAddAct for a tapped row. convert fills the bound view
 * fields for one item and registers the adapter itself as item click listener. onItemClick then
 * reads the bean back by position and passes it on in a Bundle under the key "bean".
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
import com.cyreto.compass.renren.ui.mine_shop.ActivityAddAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ActivityShopAdapter extends BaseAppAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.llEdit)
    LinearLayout llEdit;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.llState)
    LinearLayout llState;

    @SuppressWarnings("unchecked")
    public ActivityShopAdapter(@Nullable List data) {
        super(R.layout.item_lv_activity_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        // Since the listener is registered inside convert, taps reach onItemClick only after at
        // least one row has been converted.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        mDataManager.setValueToView(tvTitle,item.getActivity_name());
        ivImage.loadRoundImage(item.getImg_path());
        // A null or blank state shows the in-review text; otherwise "1" (in review), "2"
        // (approved) and "3" (rejected) each set both the text and the badge background, and any
        // other value changes neither view.
        if (!ZStringUtil.isBlank(item.getSh_state())) {
            switch (item.getSh_state()) {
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
                default:
                    break;
            }
        }else {
            tvState.setText("审核中");
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds only while the list is filled with ShopBean, and putSerializable needs
        // ShopBean to be Serializable for the bean to be passed to the next screen.
        ShopBean shopBean = (ShopBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",shopBean);
        gotoActivity(ActivityAddAct.class,bundle);
    }
}
