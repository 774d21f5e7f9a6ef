/*
 * Copies the five views a CartAdapter uses out of a layout. bind looks up each required id through
 * the Finder, casts it to the field's type and stores it on the target. unbind clears the same
 * fields to null. bind must run before the target reads those fields.
 */
package com.cyreto.compass.renren.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class CartAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.CartAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, citing the given description, if the id is absent from source, so
    // every one of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.llShop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field back to null drops the target's references to the views it was bound to.
    target.rvRecycler = null;
    target.ivSelect = null;
    target.tvName = null;
    target.llShop = null;
    target.llSelect = null;
  }
}
