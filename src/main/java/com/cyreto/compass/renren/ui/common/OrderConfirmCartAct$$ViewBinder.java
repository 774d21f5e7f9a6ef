/*
 * Connects OrderConfirmCartAct's view fields to the views of an inflated layout and releases them
 * again. bind looks up each id in source, casts the view to the field's type and stores it on
 * target. It also wires the address row and the submit button to target.onViewClicked. unbind
 * clears the same fourteen fields, so the activity must not touch them before bind or after
 * unbind.
 */
package com.cyreto.compass.renren.ui.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class OrderConfirmCartAct$$ViewBinder<T extends OrderConfirmCartAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from source, so a layout missing any of these ids cannot be bound. castView likewise fails
   * when the view is not of the field's declared type. The single local view is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a cast.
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
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked, which
    // tells the address row from the submit button by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // Shares onViewClicked with the address row; the id switch there picks the submit branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAddressYes, "field 'llAddressYes'");
    target.llAddressYes = finder.castView(view, R.id.llAddressYes, "field 'llAddressYes'");
    view = finder.findRequiredView(source, R.id.llAddressNo, "field 'llAddressNo'");
    target.llAddressNo = finder.castView(view, R.id.llAddressNo, "field 'llAddressNo'");
  }

  /**
   * Nulls every field set in bind so the activity no longer holds references to the released
   * views.
   */
  @Override public void unbind(T target) {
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
  }
}
