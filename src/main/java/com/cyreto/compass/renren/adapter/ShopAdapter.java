/*
 * Shows ShopBean records as shop rows from item_lv_shop, with a round head image, business name,
 * phone, address and a discount line. convert fills the bound fields and shows the discount block
 * only when the bean carries a real discount name. It also registers the adapter as item listener,
 * so a tap on a row goes through onItemClick to ShopDetailAct with the business ID.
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
import com.cyreto.compass.renren.ui.home.ShopDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ShopAdapter extends BaseAppAdapter<ShopBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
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
     * data may be null, and it is handed to the base adapter with the shop row layout.
     */
    public ShopAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.item_lv_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean bean) {
        // The listener is set on every bind, so row taps are routed to onItemClick.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        // head_path is handed to HttpImageView, which loads it as a round image into this row's
        // image view.
        ivImage.loadRoundImage(bean.getHead_path());
        mDataManager.setValueToView(tvTitle, bean.getBusiness_name());
        mDataManager.setValueToView(tvPhone, bean.getBusineee_tel());
        mDataManager.setValueToView(tvAddress, bean.getAddress());
        // The discount text is set before the visibility check, so the hidden block still holds
        // the name.
        mDataManager.setValueToView(tvDiscode, bean.getName());
        // isBlank runs first, so a null name never reaches equals. Tracing two cases: a blank name
        // hides llDiscode, and the fixed no-discount text also hides it. Any other name, say
        // "8.5", shows it.
        if (ZStringUtil.isBlank(bean.getName()) || bean.getName().equals("无折扣")) {
            mDataManager.setViewVisibility(llDiscode, false);
        } else {
            mDataManager.setViewVisibility(llDiscode, true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShopBean bean = (ShopBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // Only the business ID is sent, under the key "id".
        bundle.putString("id", bean.getBusiness_id());
        gotoActivity(ShopDetailAct.class, bundle);
    }
}
