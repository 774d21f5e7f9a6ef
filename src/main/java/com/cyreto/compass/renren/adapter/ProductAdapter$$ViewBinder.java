/*
 * Fills the nine view fields of a ProductAdapter from a source by id, and clears them again. bind
 * looks up each id with findRequiredView, then casts the view to the field's declared type. unbind
 * sets each field back to null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * The type bound T allows one binder to serve ProductAdapter and any subclass, so the fields it
 * writes must stay reachable from this package.
 */
public class ProductAdapter$$ViewBinder<T extends ProductAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not found in source, ButterKnife throws and uses this description text in the
    // error. A layout without any one of these nine ids therefore fails here, not later in
    // convert.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    // castView returns the view typed to match the field, so a layout that gives this id to a
    // different widget class fails at this point.
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    target.tvPriceOrgain = finder.castView(view, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    view = finder.findRequiredView(source, R.id.tvPriceName, "field 'tvPriceName'");
    target.tvPriceName = finder.castView(view, R.id.tvPriceName, "field 'tvPriceName'");
    view = finder.findRequiredView(source, R.id.llYing, "field 'llYing'");
    target.llYing = finder.castView(view, R.id.llYing, "field 'llYing'");
    view = finder.findRequiredView(source, R.id.llPing, "field 'llPing'");
    target.llPing = finder.castView(view, R.id.llPing, "field 'llPing'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference lets the bound views be released. Any use of these fields after
    // unbind sees null.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.llContainer = null;
    target.tvPrice = null;
    target.tvPriceOrgain = null;
    target.tvPriceName = null;
    target.llYing = null;
    target.llPing = null;
  }
}
