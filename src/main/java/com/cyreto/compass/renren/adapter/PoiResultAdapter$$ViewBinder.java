/*
 * Assigns PoiResultAdapter's single tvTitle field from source and nulls it on unbind.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class PoiResultAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.PoiResultAdapter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if tvTitle is missing. castView types the view as a TextView.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
    }
}
