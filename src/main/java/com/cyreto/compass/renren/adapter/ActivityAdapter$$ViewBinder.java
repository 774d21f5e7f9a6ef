/*
 * Fills an ActivityAdapter's ivImage and tvTitle from the views found in source, and clears both
 * fields again on unbind. Each quoted field name is the text that findRequiredView and castView
 * use to describe a view that is missing or of the wrong type.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class ActivityAdapter$$ViewBinder<T extends ActivityAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivImage = null;
        target.tvTitle = null;
    }
}
