/*
 * Shows each ShopBean as a business row with a rounded head image, name, phone, address and a
 * review-state badge, plus a validity line shown only once the business is settled. convert fills
 * the bound fields and sets the adapter as its own item click listener. onItemClick uses the same
 * state codes to either show a wait toast or open BusinessDetailAct with the business id.
 */
package com.cyreto.compass.renren.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.renren.ui.mine.BusinessDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class BusinessAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvState)
    TextView tvState;
    @Bind(R.id.llState)
    LinearLayout llState;

    @SuppressWarnings("unchecked")
    public BusinessAdapter(@Nullable List data) {
        super(R.layout.item_lv_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(item.getHead_path());
        mDataManager.setValueToView(tvTitle,item.getBusiness_name());
        mDataManager.setValueToView(tvPhone,item.getBusineee_tel());
        mDataManager.setValueToView(tvAddress,item.getAddress());
        // State "1" (in review) and "3" (rejected) set their text and badge and hide tvTime. State
        // "2" (settled) shows tvTime with the validity text. A null or blank state shows the
        // in-review text with tvTime hidden, and any other value leaves all three views untouched.
        if (!ZStringUtil.isBlank(item.getSh_state())) {
            switch (item.getSh_state()) {
                case "1"://审核中
                    tvState.setText("审核中");
                    llState.setBackgroundResource(R.mipmap.shenhezhong);
                    mDataManager.setViewVisibility(tvTime,false);
                    break;
                case "2"://已入驻
                    tvState.setText("已入驻");
                    llState.setBackgroundResource(R.mipmap.tiruzhu);
                    // The text is a fixed valid-until prefix followed by getEffective_time() as it
                    // comes, so a value "X" displays as the prefix plus "X". The value is set
                    // before the view is made visible.
                    mDataManager.setValueToView(tvTime,"入驻有效期至"+item.getEffective_time());
                    mDataManager.setViewVisibility(tvTime,true);
                    break;
                case "3"://未通过
                    tvState.setText("未通过");
                    llState.setBackgroundResource(R.mipmap.weitongguo);
                    mDataManager.setViewVisibility(tvTime,false);
                    break;
                default:
                    break;
            }
        }else {
            tvState.setText("审核中");
            mDataManager.setViewVisibility(tvTime,false);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopBean shopBean = (ShopBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // A blank state and "1" both only show a toast asking the user to wait. "2" and "3" both
        // open BusinessDetailAct with the business id under "id", and other values do nothing. The
        // Bundle is filled only in those two branches.
        if (!ZStringUtil.isBlank(shopBean.getSh_state())) {
            switch (shopBean.getSh_state()) {
                case "1"://审核中
                    mDataManager.showToast("正在审核中，请耐心等待");
                    break;
                case "2"://已入驻
                    bundle.putString("id", shopBean.getBusiness_id());
                    gotoActivity(BusinessDetailAct.class,bundle);
                    break;
                case "3"://未通过
                    bundle.putString("id", shopBean.getBusiness_id());
                    gotoActivity(BusinessDetailAct.class,bundle);
                    break;
                default:
                    break;
            }
        }else {
            mDataManager.showToast("正在审核中，请耐心等待");
        }
    }
}
