/*
 * Draws each ProductBean as a row where the user ticks items and sets how many units to refund.
 * All row state lives in the bean, as the checked flag and as t_num held as a string. Each click
 * handler changes the bean and then calls notifyDataSetChanged, so convert runs again and redraws
 * the icons and counts from the bean. The plus and minus buttons keep t_num between 1 and the
 * bean's num.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ProductBean;
import com.cyreto.compass.renren.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class TuiProductAdapter extends BaseAppAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.ivJian)
    ImageView ivJian;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.ivAdd)
    ImageView ivAdd;

    /**
     * Each row inflates item_lv_tui_product, and the list may be null, as the annotation allows.
     */
    public TuiProductAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.item_lv_tui_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean bean) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getImg_path());
        mDataManager.setValueToView(tvTitle, bean.getSku_name());
        mDataManager.setValueToView(tvPrice, bean.getUnit_price());
        mDataManager.setValueToView(tvCount, bean.getT_num());
        // The minus icon follows t_num, the refund quantity the minus handler below lowers. A
        // quantity of 1 or less shows the "jian" image, as minus is refused there.
        if (ZStringUtil.stringToInt(bean.getT_num()) <= 1) {
            ivJian.setImageResource(R.mipmap.jian);
        } else {
            ivJian.setImageResource(R.mipmap.jian2);
        }
        if (bean.isChecked()) {
            ivSelect.setImageResource(R.mipmap.xuanzhong_on);
        } else {
            ivSelect.setImageResource(R.mipmap.xuanzhong_off);
        }
        // Tags come from gg_info split on "|", each followed by three spaces, so "a|b" shows as "a
        // b   ". A blank value makes the tag view INVISIBLE, which keeps its space in the layout.
        if (!ZStringUtil.isBlank(bean.getGg_info())) {
            String[] tags = bean.getGg_info().split("\\|");
            String tagTemp = "";
            for (String tag : tags) {
                tagTemp = tagTemp + tag + "   ";
            }
            mDataManager.setValueToView(tvTag, tagTemp);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.INVISIBLE);
        }

        // Toggling the selection redraws the whole list, because notifyDataSetChanged is the only
        // refresh used here.
        llSelect.setOnClickListener(v -> {
            bean.setChecked(!bean.isChecked());
            notifyDataSetChanged();
        });
        ivAdd.setOnClickListener(v -> {
            // Raising the count stops at the bean's num. With t_num "2" and num "3", one tap gives
            // "3", and a second tap only shows a toast saying the refund quantity cannot exceed
            // the bought quantity.
            int refundCount = ZStringUtil.stringToInt(bean.getT_num());
            if (refundCount < ZStringUtil.stringToInt(bean.getNum())) {
                refundCount++;
                bean.setT_num("" + refundCount);
                notifyDataSetChanged();
            } else {
                mDataManager.showToast("退款数量不能大于购买数量");
            }
        });
        // The count popup's callback stores values[0] as t_num exactly as given and then redraws.
        tvCount.setOnClickListener(v -> PopupWindowManager.getInstance(mContext).showPopTuiCount(v, bean, (type, values) -> {
            bean.setT_num(values[0]);
            notifyDataSetChanged();
        }));
        ivJian.setOnClickListener(v -> {
            // Lowering mirrors raising, so "3" becomes "2". At 1 or below, t_num is kept and a
            // toast says the refund quantity cannot be below 1.
            int refundCount = ZStringUtil.stringToInt(bean.getT_num());
            if (refundCount <= 1) {
                mDataManager.showToast("退款数量不能小于1");
            } else {
                refundCount--;
                bean.setT_num("" + refundCount);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
