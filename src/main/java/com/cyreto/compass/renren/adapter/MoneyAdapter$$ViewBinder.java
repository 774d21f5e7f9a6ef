/*
 * Fills MoneyAdapter's four TextView fields with the views found by id in source, and nulls them
 * again on unbind.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class MoneyAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.MoneyAdapter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: findRequiredView throws if the id is absent from source.
        // castView types the view as the field's TextView, and the string names the field in any
        // error.
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    }

    /**
     * Clears all four references that bind set, so the adapter stops holding the row's views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvState = null;
    }
}
