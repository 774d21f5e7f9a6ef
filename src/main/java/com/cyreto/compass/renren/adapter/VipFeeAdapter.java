/*
 * Lists ShopBean fee records, one row each, showing a time and an amount.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class VipFeeAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvPrice)
    TextView tvPrice;

    public VipFeeAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_lv_vip_fee, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopBean bean) {
        setOnItemClickListener(this);
        // create_time goes through TimeUtils.millis2String, so it is read as epoch milliseconds
        // and shown as a formatted string.
        mDataManager.setValueToView(tvTime, TimeUtils.millis2String(bean.getCreate_time()));
        // The amount is shown with a leading minus, so money "30" appears as "-30".
        mDataManager.setValueToView(tvPrice, "-" + bean.getMoney());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
