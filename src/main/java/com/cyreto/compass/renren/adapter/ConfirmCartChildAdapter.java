/*
 * Fills one product row inside a shop group of the cart confirmation list from a ProductBean:
 * image, title, price, quantity and spec tags. It shows at most one of the llPing and llYing
 * layouts, depending on which price applies. It has no remark box and no click action.
 * ConfirmCartAdapter creates one of these for each group's nested list.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 确认订单适配器
 */
public class ConfirmCartChildAdapter extends BaseAppAdapter<ProductBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.llYing)
    LinearLayout llYing;
    @Bind(R.id.llPing)
    LinearLayout llPing;

    public ConfirmCartChildAdapter(@Nullable List dataList) {
        super(R.layout.item_lv_confirm_cart_child, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean bean) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getImg_path());
        mDataManager.setValueToView(tvTitle, bean.getSku_name());
        // A sku_type of "2" shows buy_price with llPing. Otherwise an is_yk of "2" shows yk_price
        // with llYing, and any other case shows vip_price with neither layout. Every branch sets
        // both layouts, so a recycled row keeps no stale visibility.
        if(!ZStringUtil.isBlank(bean.getSku_type()) && bean.getSku_type().equals("2")){
            mDataManager.setViewVisibility(llPing, true);
            mDataManager.setViewVisibility(llYing, false);
            mDataManager.setValueToView(tvPrice, bean.getBuy_price());
        }else {
            mDataManager.setViewVisibility(llPing, false);
            if(!ZStringUtil.isBlank(bean.getIs_yk()) && bean.getIs_yk().equals("2")){
                mDataManager.setValueToView(tvPrice, bean.getYk_price());
                mDataManager.setViewVisibility(llYing, true);
            }else {
                mDataManager.setValueToView(tvPrice, bean.getVip_price());
                mDataManager.setViewVisibility(llYing, false);
            }
        }
        // The count uses getNum rather than getBuyNum, so a num of 3 shows "x3".
        mDataManager.setValueToView(tvCount, "x" + bean.getNum());
        if(!ZStringUtil.isBlank(bean.getGg_info())){
            // The tag text is built by splitting on a literal pipe and adding three spaces after
            // each part, so "red|XL" becomes "red   XL   ".
            String[] gg_infos = bean.getGg_info().split("\\|");
            String ggInfo = "";
            for (String str : gg_infos){
                ggInfo += str + "   ";
            }
            mDataManager.setValueToView(tvTag, ggInfo);
            tvTag.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the tag's space in the layout; the VISIBLE in the other branch
            // restores a tag hidden on a recycled row.
            tvTag.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Empty, so a row tap has no action.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
