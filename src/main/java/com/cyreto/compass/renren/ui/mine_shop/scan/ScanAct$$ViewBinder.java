/*
 * Binds ScanAct's zbarview field to the layout view with id zbarview, failing with a message
 * naming the field if it is absent, and nulls that field again in unbind.
 */
package com.cyreto.compass.renren.ui.mine_shop.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class ScanAct$$ViewBinder<T extends ScanAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zbarview, "field 'zbarview'");
    target.zbarview = finder.castView(view, R.id.zbarview, "field 'zbarview'");
  }

  @Override
  public void unbind(T target) {
    target.zbarview = null;
  }
}
