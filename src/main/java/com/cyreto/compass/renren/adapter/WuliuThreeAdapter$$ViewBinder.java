/*
 * Finds the view with id tvNo, casts it and stores it in the adapter's tvNo field, failing with
 * the field name if it is absent; unbind sets it back to null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class WuliuThreeAdapter$$ViewBinder<T extends WuliuThreeAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
  }

  @Override
  public void unbind(T target) {
    target.tvNo = null;
  }
}
