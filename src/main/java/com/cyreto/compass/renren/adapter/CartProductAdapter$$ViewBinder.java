package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CartProductAdapter$$ViewBinder<T extends CartProductAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // view, so every bound id must exist in the row layout.
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        // castView checks the view against the field type and uses the same description if the
        // cast fails.
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
        target.tvTag = (TextView) finder.castView(view, R.id.tvTag, "field 'tvTag'");
        view = (View) finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
        target.ivSelect = (ImageView) finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
        view = (View) finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
        target.llSelect = (LinearLayout) finder.castView(view, R.id.llSelect, "field 'llSelect'");
        view = (View) finder.findRequiredView(source, R.id.ivJian, "field 'ivJian'");
        target.ivJian = (ImageView) finder.castView(view, R.id.ivJian, "field 'ivJian'");
        view = (View) finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
        view = (View) finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = (View) finder.findRequiredView(source, R.id.llYing, "field 'llYing'");
        target.llYing = (LinearLayout) finder.castView(view, R.id.llYing, "field 'llYing'");
        view = (View) finder.findRequiredView(source, R.id.llPing, "field 'llPing'");
        target.llPing = (LinearLayout) finder.castView(view, R.id.llPing, "field 'llPing'");
        view = (View) finder.findRequiredView(source, R.id.llWuXiao, "field 'llWuXiao'");
        target.llWuXiao = (LinearLayout) finder.castView(view, R.id.llWuXiao, "field 'llWuXiao'");
    }

    /**
     * Nulling every field drops the adapter's references to the row views. Any access after unbind
     * sees null.
     */
    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvTag = null;
        target.ivSelect = null;
        target.llSelect = null;
        target.ivJian = null;
        target.ivAdd = null;
        target.tvCount = null;
        target.llYing = null;
        target.llPing = null;
        target.llWuXiao = null;
    }
}
