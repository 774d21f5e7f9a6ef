/*
 * Shows each ClassBean as a menu row from item_lv_menu with a title and an image, and opens a
 * screen when a row is tapped. convert fills the @Bind fields for the row being bound. onItemClick
 * reads the bean at the tapped position. The classify name does two jobs: it chooses a bundled
 * image or a loaded one in convert, and it chooses the target activity on click.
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
import com.cyreto.compass.renren.bean.ClassBean;
import com.cyreto.compass.renren.ui.home.HomeLifeAct;
import com.cyreto.compass.renren.ui.store.ProductListAct;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MenuStoreAdapter extends BaseAppAdapter<ClassBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView      tvTitle;
    @Bind(R.id.llContainer)
    LinearLayout  llContainer;

    /**
     * data may be null, as its annotation allows. It is passed with the row layout to the base
     * adapter.
     */
    public MenuStoreAdapter(@Nullable List data) {
        super(R.layout.item_lv_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean bean) {
        // Registers the adapter as its own item click listener, which routes taps to onItemClick
        // below. This runs again for every row bound.
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, bean.getClassify_name());
        // Only an exact "本地生活" name takes its picture from the bundled resource id. Every other
        // name loads img_path as a URL image. The classify name must be non-null here.
        if (bean.getClassify_name().equals("本地生活")) {
            ivImage.setImageResource(bean.getResId());
        } else {
            ivImage.loadRectImage(bean.getImg_path());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeats the name test from convert. "本地生活" opens HomeLifeAct with no extras. Any other
        // entry opens ProductListAct with the classify id under "id" and the name under "from".
        ClassBean bean = getItem(position);
        if (bean.getClassify_name().equals("本地生活")) {
            gotoActivity(HomeLifeAct.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getClassify_id());
            bundle.putString("from", bean.getClassify_name());
            gotoActivity(ProductListAct.class, bundle);
        }
    }
}
