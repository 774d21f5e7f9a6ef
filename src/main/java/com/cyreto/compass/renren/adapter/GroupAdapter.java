/*
 * Lists products with image, name, buy price, stock left, a struck-through market price and a
 * countdown to each product's end time. convert fills the adapter's bound fields per row and
 * registers the adapter as its own click listener. onItemClick then opens ProductDetailAct for the
 * tapped row's SKU. The countdown is computed once per bind from the current clock, so it changes
 * only when the row is bound again.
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
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class GroupAdapter extends BaseAppAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvBuy)
    TextView tvBuy;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvPriceOrgain)
    TextView tvPriceOrgain;

    public GroupAdapter(@Nullable List<ProductBean> dataList) {
        super(R.layout.item_lv_group, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // Runs on every bind and points item clicks at this adapter's onItemClick.
        setOnItemClickListener(this);
        appUtils.setShadow(llContainer);

        ivImage.loadRoundImage(item.getList_img_path());
        mDataManager.setValueToView(tvTitle, item.getSku_name());
        mDataManager.setValueToView(tvPrice, item.getBuy_price());
        mDataManager.setValueToView(tvCount, "仅剩" + item.getStock() + "件");
        mDataManager.setValueToView(tvPriceOrgain, "销售价￥" + item.getMarket_price());
        // setFlags replaces every paint flag with strike-through alone, which drops anti-aliasing;
        // the next line turns anti-aliasing back on.
        tvPriceOrgain.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        tvPriceOrgain.getPaint().setAntiAlias(true);

        // With no end time the countdown text is cleared, as a recycled row may still hold
        // another product's.
        if (ZStringUtil.isBlank(item.getEnd_time())) {
            tvTime.setText("");
            return;
        }
        // Remaining time in milliseconds is the end time parsed by TimeUtils minus now. An end
        // time already past, or exactly now, shows the ended text instead of a countdown.
        long dtime = TimeUtils.string2Millis(item.getEnd_time());
        dtime -= TimeUtils.getNowTimeMills();
        if (dtime <= 0) {
            tvTime.setText("秒杀已结束");
            return;
        }
        // Truncates to whole seconds. Example: 90061 s gives days 90061/86400 = 1, hours 3661/3600
        // = 1 and minutes 61/60 = 1, shown as 1天1小时1分钟. Leftover seconds are dropped, so under a
        // minute left shows all zeros.
        dtime /= 1000;

        String days;
        String hours;
        String minutes;

        if (dtime / (24 * 3600) > 0) {
            days = dtime / (24 * 3600) + "";
        } else {
            days = "0";
        }
        hours = dtime % (24 * 3600) / 3600 + "";
        minutes = dtime % (3600) / 60 + "";

        tvTime.setText(days + "天" + hours + "小时" + minutes + "分钟");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductBean item = (ProductBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getSku_id());
        bundle.putString("from", "团购");
        gotoActivity(ProductDetailAct.class, bundle);

    }
}
