/*
 * Connects the seven view fields of a ConfirmCartAdapter to views found under a source object
 * through the ButterKnife Finder, and nulls them again in unbind. Each id must exist in the layout
 * and match its field's type, or bind fails at that field with an error naming it.
 */
package com.cyreto.compass.renren.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class ConfirmCartAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.ConfirmCartAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.llShop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    // rvRecycler must really be a RecyclerView, because castView converts to the field type and
    // the adapter later sets a layout manager and a child adapter on it.
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tvFee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.llShop = null;
    target.rvRecycler = null;
    target.tvFee = null;
    target.tvCount = null;
    target.tvPriceTotal = null;
    target.etRemark = null;
  }
}
