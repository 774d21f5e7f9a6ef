/*
 * Shows a list of products, each row with a rounded image, the SKU name, an attribute title and a
 * selection icon. The rows come from the ProductBean list given to the constructor and are drawn
 * into the item_lv_gift layout. convert writes through the adapter's own @Bind fields rather than
 * through helper, so those fields must be bound before any row is drawn.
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
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class GiftAdapter extends BaseAppAdapter<ProductBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvIntro)
    TextView tvIntro;
    @Bind(R.id.ivSelect)
    ImageView ivSelect;
    @Bind(R.id.llSelect)
    LinearLayout llSelect;

    public GiftAdapter(@Nullable List<ProductBean> dataList) {
        super(R.layout.item_lv_gift, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        mDataManager.setValueToView(tvTitle, item.getSku_name());
        mDataManager.setValueToView(tvIntro, item.getAtt_title());
        ivImage.loadRoundImage(item.getImg_path());
        // Both branches set the icon, so a reused row never keeps the previous product's selected
        // state; isChecked alone decides which image shows.
        if (item.isChecked()) {
            ivSelect.setImageResource(R.mipmap.xuanzhong_on);
        } else {
            ivSelect.setImageResource(R.mipmap.xuanzhong_off);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
