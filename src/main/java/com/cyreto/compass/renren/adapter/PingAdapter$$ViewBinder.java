/*
 * Finds PingAdapter's image and four text views by id in source and assigns them to its fields.
 * unbind sets those fields back to null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PingAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.PingAdapter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so findRequiredView throws if an id is missing from source.
        // castView types each view as its field's class: HttpImageView for ivImage and TextView
        // for the rest.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    }

    /**
     * Releases all five view references that bind assigned.
     */
    @Override public void unbind(T target) {
        target.ivImage = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvTime = null;
        target.tvSubmit = null;
    }
}
