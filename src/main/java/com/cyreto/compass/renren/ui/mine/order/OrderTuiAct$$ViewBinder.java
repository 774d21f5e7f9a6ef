/*
 * Wires OrderTuiAct's view fields to views found by id in a source, and clears them again. bind
 * resolves each required view, casts it to the field's declared type and stores it on the target,
 * then gives the submit button a click handler that calls onViewClicked. unbind later nulls the
 * same eight fields.
 */
package com.cyreto.compass.renren.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * ButterKnife locates this class by the target class name plus the $$ViewBinder suffix, calling
 * bind from ButterKnife.bind(target) and unbind from ButterKnife.unbind(target).
 */
public class OrderTuiAct$$ViewBinder<T extends OrderTuiAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so a
    // layout lacking any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.llShop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvSubmitTui, "field 'tvSubmitTui' and method 'onViewClicked'");
    target.tvSubmitTui = finder.castView(view, R.id.tvSubmitTui, "field 'tvSubmitTui'");
    // The debouncing listener ignores clicks that follow too quickly after an accepted one, so a
    // fast double tap leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvShopName = null;
    target.llShop = null;
    target.rvRecycler = null;
    target.tvSubmitTui = null;
  }
}
