/*
 * Shows ShopBean search results as rows of item_lv_shop_search, with the same fields as
 * ShopAdapter: head image, name, phone, address and discount. convert fills them and registers the
 * adapter as item listener. onItemClick then opens ShopStoreDetailAct with the business ID of the
 * tapped row.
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
import com.cyreto.compass.renren.ui.common.ShopStoreDetailAct;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ShopSearchAdapter extends BaseAppAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvDiscode)
    TextView tvDiscode;
    @Bind(R.id.llDiscode)
    LinearLayout llDiscode;

    /**
     * Same construction as ShopAdapter, but with the search-row layout. data may be null.
     */
    public ShopSearchAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_lv_shop_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean bean) {
        // Set on each bind so that row taps land in onItemClick.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        ivImage.loadRoundImage(bean.getHead_path());
        mDataManager.setValueToView(tvTitle, bean.getBusiness_name());
        mDataManager.setValueToView(tvPhone, bean.getBusineee_tel());
        mDataManager.setValueToView(tvAddress, bean.getAddress());
        // Here llDiscode's visibility is never changed, so the discount block keeps whatever
        // visibility the layout or an earlier bind gave it, whatever the name holds.
        mDataManager.setValueToView(tvDiscode, bean.getName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopBean bean = (ShopBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getBusiness_id());
        // The target screen is ShopStoreDetailAct, not ShopDetailAct as in ShopAdapter. The
        // business ID is passed under "id".
        gotoActivity(ShopStoreDetailAct.class, bundle);
    }
}
