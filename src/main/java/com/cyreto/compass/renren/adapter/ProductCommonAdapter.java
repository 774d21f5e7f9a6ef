/*
 * Shows a read-only order line for a product: image, name, unit price, quantity, spec tags and
 * refund status. convert joins the pipe-separated gg_info into one spaced line. It also maps the
 * is_td refund code to a status label in two steps: first the code becomes an index, then the
 * index becomes the text. The adapter never registers itself as a click listener, and its
 * onItemClick is empty.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;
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

public class ProductCommonAdapter extends BaseAppAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.tvTui)
    TextView tvTui;
    @Bind(R.id.tvTuiCount)
    TextView tvTuiCount;

    public ProductCommonAdapter(@Nullable List data) {
        // Rows use the item_lv_order_child layout, not the product list layout.
        super(R.layout.item_lv_order_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductBean item) {
        // This reads img_path, while ProductAdapter reads list_img_path.
        ivImage.loadRoundImage(item.getImg_path());
        mDataManager.setValueToView(tvTitle, item.getSku_name());
        mDataManager.setValueToView(tvPrice, item.getUnit_price());
        // Example: a num of 3 displays as x3.
        mDataManager.setValueToView(tvCount, "x" + item.getNum());
        if (!ZStringUtil.isBlank(item.getGg_info())) {
            // The pipe is escaped because split takes a regex, and a bare | would split between
            // every character. Example: "Red|XL" becomes "Red   XL   ", with three trailing spaces
            // after each part.
            String[] splits = item.getGg_info().split("\\|");
            String text = "";
            for (String entity : splits) {
                text += (entity + "   ");
            }
            mDataManager.setValueToView(tvTag, text);
            tvTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space in the row, so the layout does not shift when
            // gg_info is blank.
            tvTag.setVisibility(View.INVISIBLE);
        }
        // A blank is_td or "1" hides both refund views. Every other value shows them.
        if (ZStringUtil.isBlank(item.getIs_td()) || item.getIs_td().equals("1")) {
            mDataManager.setViewVisibility(tvTui, false);
            mDataManager.setViewVisibility(tvTuiCount, false);
        } else {
            mDataManager.setViewVisibility(tvTui, true);
            mDataManager.setViewVisibility(tvTuiCount, true);
            mDataManager.setValueToView(tvTuiCount, "退款数量：x" + item.getT_num());
            // The first switch maps codes "2" to "7" onto indexes 0 to 5. Any other code leaves
            // -1, which matches no case in the second switch, so tvTui keeps whatever text it
            // already had.
            int tuiState = -1;// 2/退款审核中,3/审核未通过,4/审核通过,5/退款中,6/退款成功,7/退款失败
            switch (item.getIs_td()) {
                case "2":
                    tuiState = 0;
                    break;
                case "3":
                    tuiState = 1;
                    break;
                case "4":
                    tuiState = 2;
                    break;
                case "5":
                    tuiState = 3;
                    break;
                case "6":
                    tuiState = 4;
                    break;
                case "7":
                    tuiState = 5;
                    break;
            }
            switch (tuiState) {
                case 0:
                    mDataManager.setValueToView(tvTui, "退款审核中");
                    break;
                case 1:
                    mDataManager.setValueToView(tvTui, "退款审核未通过");
                    break;
                case 2:
                    mDataManager.setValueToView(tvTui, "退款审核通过");
                    break;
                case 3:
                    mDataManager.setValueToView(tvTui, "退款中");
                    break;
                case 4:
                    // Example: a t_total_pay_price of 12.5 displays as 退款成功  退款金额：¥12.5.
                    mDataManager.setValueToView(tvTui, "退款成功  退款金额：¥" + item.getT_total_pay_price());
                    break;
                case 5:
                    mDataManager.setValueToView(tvTui, "退款失败");
                    break;
            }
        }
    }

    /**
     * No caller in this adapter registers it, so this runs only if other code sets it as the
     * listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
