/*
 * Looks up the four views the adapter marks with @Bind by their resource ids, casts them and
 * stores them in its fields, failing with the field name when a view is missing; unbind clears the
 * same fields.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class WuliuChildAdapter$$ViewBinder<T extends WuliuChildAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field set in bind means the target no longer holds the bound views.
    target.ivImage = null;
    target.tvName = null;
    target.rvRecycler = null;
    target.tvTitle = null;
  }
}
