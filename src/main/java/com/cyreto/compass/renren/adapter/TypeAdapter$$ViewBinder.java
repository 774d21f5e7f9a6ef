/*
 * Fills a TypeAdapter's tvType from the view with id R.id.tvType found in source, and sets it back
 * to null on unbind.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class TypeAdapter$$ViewBinder<T extends TypeAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    }

    @Override
    public void unbind(T target) {
        target.tvType = null;
    }
}
