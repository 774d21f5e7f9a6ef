/*
 * Fills JobShopAdapter's six view fields from a layout and clears them again. bind looks up each
 * id in source through the finder and casts it to the field's declared type. unbind sets all six
 * to null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class JobShopAdapter$$ViewBinder<T extends JobShopAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view of another type fails here with the quoted field name, so the bound
    // layout must hold all six ids with matching view types.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.llState, "field 'llState'");
    target.llState = finder.castView(view, R.id.llState, "field 'llState'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.llEdit, "field 'llEdit'");
    target.llEdit = finder.castView(view, R.id.llEdit, "field 'llEdit'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.llContainer = null;
    target.tvState = null;
    target.llState = null;
    target.tvPrice = null;
    target.llEdit = null;
  }
}
