/*
 * Shows a product row with an image, a title and subtitle, a struck-through market price and one
 * highlighted price, and opens the product detail screen when a row is tapped. convert picks the
 * highlighted price and its label from two flags: the is_pt flag is checked first, then is_yk.
 * onItemClick picks the "from" extra from sku_type first and is_pt second, so the two methods can
 * rank the same item differently.
 */
package com.cyreto.compass.renren.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.ui.store.ProductDetailAct;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class ProductAdapter extends BaseAppAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPriceOrgain)
    TextView tvPriceOrgain;
    @Bind(R.id.tvPriceName)
    TextView tvPriceName;
    @Bind(R.id.llYing)
    LinearLayout llYing;
    @Bind(R.id.llPing)
    LinearLayout llPing;

    /**
     * The raw List is passed to the base adapter together with the item_lv_product row layout.
     */
    public ProductAdapter(@Nullable List data) {
        super(R.layout.item_lv_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean item) {
        // The adapter registers itself as the click listener again on every bind. Each call sets
        // the same listener.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);
        ivImage.loadRoundImage(item.getList_img_path());
        mDataManager.setValueToView(tvTitle, item.getSku_name());
        mDataManager.setValueToView(tvContent, item.getAtt_title());
        // Example: a market_price of 99 displays as 销售价￥99.
        mDataManager.setValueToView(tvPriceOrgain, "销售价￥" + item.getMarket_price());
        // setFlags replaces the whole flag set with strike-through alone, which also drops
        // anti-aliasing. The next line turns anti-aliasing back on.
        tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPriceOrgain.getPaint().setAntiAlias(true);
        // A group-buy item (is_pt "2") shows pt_price under 惠购价 and hides llYing, even when is_yk
        // is also "2". A blank or null is_pt is caught by isBlank before equals is called.
        if (!ZStringUtil.isBlank(item.getIs_pt()) && item.getIs_pt().equals("2")) {
            // 拼团价格
            mDataManager.setViewVisibility(llPing, true);
            mDataManager.setViewVisibility(llYing, false);
            mDataManager.setValueToView(tvPrice, item.getPt_price());
            tvPriceName.setText("惠购价");
        } else {
            // 普通价格
            mDataManager.setViewVisibility(llPing, false);
            // The check on is_yk only happens when is_pt is not "2". With is_yk "2" the row shows
            // yk_price and llYing. Any other value, blank included, shows vip_price and hides
            // llYing.
            if (!ZStringUtil.isBlank(item.getIs_yk()) && item.getIs_yk().equals("2")) {
                // 银卡价格
                mDataManager.setValueToView(tvPrice, item.getYk_price());
                tvPriceName.setText("银卡会员价");
                mDataManager.setViewVisibility(llYing, true);
            } else {
                mDataManager.setValueToView(tvPrice, item.getVip_price());
                tvPriceName.setText("会员补贴价");
                mDataManager.setViewVisibility(llYing, false);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDataList directly, so it must match the order the rows are shown in.
        ProductBean item = mDataList.get(position);
        Bundle b = new Bundle();
        b.putString("id", item.getSku_id());
        // A sku_type of "2" or "9" marks the item 团购 whatever is_pt holds. Example: sku_type "9"
        // with is_pt "2" gives 团购, not 拼团.
        if (!ZStringUtil.isBlank(item.getSku_type()) && (item.getSku_type().equals("2") || item.getSku_type().equals("9"))) {
            b.putString("from", "团购");
        } else if (!ZStringUtil.isBlank(item.getIs_pt()) && item.getIs_pt().equals("2")) {
            b.putString("from", "拼团");
        } else {
            b.putString("from", "直销");
        }
        // The detail screen gets the sku id under "id" and the source label under "from".
        gotoActivity(ProductDetailAct.class, b);
    }
}
