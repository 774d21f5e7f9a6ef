/*
 * Shows a grid of images and opens a multi-image preview on tap. The preview starts at the tapped
 * image and can page through every path in the list.
 */
package com.cyreto.compass.renren.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.renren.base.BaseAppAdapter;
import com.cyreto.compass.renren.bean.BannerBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends BaseAppAdapter<BannerBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    public PublishImageAdapter(@Nullable List data) {
        super(R.layout.item_lv_publish_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BannerBean item) {
        // The adapter sets itself as the row click listener on each bind.
        setOnItemClickListener(this);
        ivImage.loadRoundImage(item.getPath());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Paths are collected in mDataList order, so position points to the tapped image in the
        // preview. Example: tapping the third of five rows opens index 2.
        List<String> imgs = new ArrayList<>();
        for (BannerBean entity : mDataList) {
            imgs.add(entity.getPath());
        }
        // The tapped row's ivImage is passed along with the context, the path list and the
        // position.
        mDataManager.showImagePreviewMulti(mContext, imgs, position, view.findViewById(R.id.ivImage));
    }
}
