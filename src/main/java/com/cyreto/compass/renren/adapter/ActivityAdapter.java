/*
 * Shows each ShopBean as one app_item_activity row with the activity's image and name. It sets no
 * click handling.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.ShopBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 商家活动（只读）：图片和活动名称，点击不做处理
 */
public class ActivityAdapter extends BaseAppAdapter<ShopBean, BaseViewHolder> {
    /**
     * Both fields are filled by ActivityAdapter$$ViewBinder from R.id.ivImage and R.id.tvTitle.
     * They stay null until a bind has run, and convert uses them directly, so a bind must come
     * first.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public ActivityAdapter(@Nullable List<ShopBean> data) {
        super(R.layout.app_item_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        // Writes the text through mDataManager.setValueToView and passes img_path unchanged to
        // loadRoundImage; the helper argument is not used.
        mDataManager.setValueToView(tvTitle, item.getActivity_name());
        ivImage.loadRoundImage(item.getImg_path());
    }
}
