/*
 * Shows each UserBean as a row, writing its username, creation time and ID card number into the
 * three bound text views through mDataManager.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.UserBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvIdCard)
    TextView tvIdCard;

    /**
     * Each row is inflated from item_lv_vip, and data may be null.
     */
    public VipAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_lv_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvName, bean.getUsername());
        mDataManager.setValueToView(tvIdCard, bean.getIdcard());
        mDataManager.setValueToView(tvTime, bean.getCreate_time());
        // The ID card view is filled and then hidden on every bind, so the value is set but never
        // shown.
        mDataManager.setViewVisibility(tvIdCard,false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
