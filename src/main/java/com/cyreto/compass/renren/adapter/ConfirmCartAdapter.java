/*
 * Fills one shop group on the order-confirmation screen from a CartBean: shop name, item count,
 * total price, shipping fee, a nested list of that shop's products and a remark box. Each bind
 * builds a fresh ConfirmCartChildAdapter from getShopping_car_list for the nested RecyclerView.
 * The remark box writes into the bean as the user types, and tapping the shop header opens
 * ShopStoreDetailAct with the shop's id. The view fields come from ConfirmCartAdapter$$ViewBinder
 * and must point at the current row's views before convert runs.
 */
package com.cyreto.compass.renren.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.CartBean;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 确认订单适配器
 */
public class ConfirmCartAdapter extends BaseAppAdapter<CartBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.llShop)
    LinearLayout llShop;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tvFee)
    TextView tvFee;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvPriceTotal)
    TextView tvPriceTotal;
    @Bind(R.id.etRemark)
    EditText etRemark;

    public ConfirmCartAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_confrim_cart, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartBean bean) {
        // Registers this adapter's own empty onItemClick, so a tap on the group row itself does
        // nothing; only llShop has an action.
        setOnItemClickListener(this);

        mDataManager.setValueToView(tvName, bean.getBusiness_name());
        mDataManager.setValueToView(tvCount, "共" + bean.getBuyNum() + "件");
        mDataManager.setValueToView(tvPriceTotal, bean.getBuyTotalPrice());
        // The fee is read as a number: "0" or "0.00" shows 包邮, while "8" shows "快递￥8". Any value
        // at or below zero counts as free.
        if(ZStringUtil.stringToDouble(bean.getBuyFee()) <= 0){
            mDataManager.setValueToView(tvFee, "包邮");
        }else {
            mDataManager.setValueToView(tvFee, "快递￥" + bean.getBuyFee());
        }

        // A new child adapter and layout manager are made on every bind, so the nested list always
        // shows the current bean's products and never a recycled row's.
        ConfirmCartChildAdapter mAdapter = new ConfirmCartChildAdapter(bean.getShopping_car_list());
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(mAdapter);

        // Views are recycled, so drop the watcher bound to the previous item first
        if(etRemark.getTag() instanceof TextWatcher){
            etRemark.removeTextChangedListener((TextWatcher)etRemark.getTag());
        }
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bean holds what the box holds, so a cleared box clears the remark. Blank
                // remarks are left out when the order is sent.
                bean.setBuyRemark(s.toString());
            }
        };
        // The tag keeps this watcher so the next bind can remove it before adding its own.
        etRemark.addTextChangedListener(textWatcher);
        etRemark.setTag(textWatcher);

        // setOnClickListener replaces the earlier listener, so a recycled header opens the shop of
        // the bean bound last; the shop id travels in the bundle under the key "id".
        llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getBusiness_id());
                gotoActivity(ShopStoreDetailAct.class, bundle);
            }
        });
    }

    /**
     * Empty, so a row tap has no action.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
