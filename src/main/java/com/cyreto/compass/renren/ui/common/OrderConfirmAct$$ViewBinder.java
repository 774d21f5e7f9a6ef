/*
 * Connects OrderConfirmAct's view fields to its layout. bind looks up each ID in the source, casts
 * the view to the field's type and stores it on the target, and routes clicks on llAddress,
 * tvSubmit and llAdd to the activity's single onViewClicked. unbind clears every field afterwards.
 */
package com.cyreto.compass.renren.ui.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

/**
 * Typed on T so the same binder also serves subclasses of OrderConfirmAct; the fields it writes
 * must be non-private for the direct assignments to compile.
 */
public class OrderConfirmAct$$ViewBinder<T extends OrderConfirmAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines overwrites it before use, so the
    // order of the pairs does not matter.
    View view;
    // findRequiredView fails the bind when the layout lacks the ID, and the quoted text names the
    // field so the error points at it.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    // The description names both the field and the click method, since a missing view would break
    // both bindings.
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on submit does not send
    // the order twice; doClick passes the clicked view on so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAddressYes, "field 'llAddressYes'");
    target.llAddressYes = finder.castView(view, R.id.llAddressYes, "field 'llAddressYes'");
    view = finder.findRequiredView(source, R.id.llAddressNo, "field 'llAddressNo'");
    target.llAddressNo = finder.castView(view, R.id.llAddressNo, "field 'llAddressNo'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.llAdd, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = finder.castView(view, R.id.llAdd, "field 'llAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvIdCard, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, R.id.tvIdCard, "field 'tvIdCard'");
    view = finder.findRequiredView(source, R.id.tvEdit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tvEdit, "field 'tvEdit'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind are left on the views.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.rvRecycler = null;
    target.tvCount = null;
    target.tvPriceTotal = null;
    target.tvSubmit = null;
    target.llAddressYes = null;
    target.llAddressNo = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvIdCard = null;
    target.tvEdit = null;
  }
}
