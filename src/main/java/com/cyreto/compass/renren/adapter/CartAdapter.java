/*
 * Adapter for the cart, where each row is one shop with its name, a selection icon and a nested
 * list of that shop's products. convert builds a CartProductAdapter for the shop's product list,
 * shows the shop's checked flag in the icon, and wires two click handlers. Tapping the shop area
 * opens the shop detail screen with the shop id. Tapping the select area flips the shop's flag,
 * pushes it down to the products, refreshes both lists and posts a cart-select refresh event.
 */
package com.cyreto.compass.renren.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.CartBean;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.event.EventRefresh;
import com.cyreto.compass.renren.event.EventTags;
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CartAdapter extends BaseAppAdapter<CartBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled by CartAdapter$$ViewBinder; convert writes through these adapter fields rather than
     * looking views up through helper.
     */
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.llShop)
    LinearLayout llShop;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;

    public CartAdapter(@Nullable List<CartBean> data) {
        super(R.layout.item_lv_cart, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CartBean item) {
        setOnItemClickListener(this);
        final CartProductAdapter adapter = new CartProductAdapter(item.getShopping_car_list());
        rvRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        rvRecycler.setAdapter(adapter);
        if (item.isChecked()) {
            ivSelect.setImageResource(R.mipmap.xuanzhong_on);
        } else {
            ivSelect.setImageResource(R.mipmap.xuanzhong_off);
        }
        mDataManager.setValueToView(tvName, item.getBusiness_name());
        llShop.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id",item.getBusiness_id());
            gotoActivity(ShopStoreDetailAct.class,bundle);
        });
        llSelect.setOnClickListener((v) -> {
            item.setChecked(!item.isChecked());
            // Checking a shop checks only its enabled products, so a shop can show checked while
            // disabled products stay unchecked; unchecking clears every product.
            if (item.isChecked()) {
                for (ProductBean product : item.getShopping_car_list()) {
                    if (product.isEnable())
                        product.setChecked(true);
                }
            } else {
                for (ProductBean product : item.getShopping_car_list()) {
                    product.setChecked(false);
                }
            }
            // Both adapters are refreshed so the product rows and the shop icon redraw, then the
            // event tells listeners elsewhere to recompute the selection.
            adapter.notifyDataSetChanged();
            notifyDataSetChanged();
            EventBus.getDefault().post(new EventRefresh<String>(EventTags.REFRESH_CART_SELECT));
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
