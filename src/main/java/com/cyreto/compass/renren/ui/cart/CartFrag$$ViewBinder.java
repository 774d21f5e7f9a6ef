/*
 * Binds the views of the cart fragment's layout to the fragment's fields and routes clicks on four
 * of them to one handler. ButterKnife.bind from the fragment's onCreateView runs bind against the
 * inflated root, and ButterKnife.unbind from onDestroyView runs unbind. Between those two calls
 * the fragment can use its view fields. Before bind and after unbind they are null.
 */
package com.cyreto.compass.renren.ui.cart;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

/**
 * Bound to the fragment type, so any subclass of CartFrag gets the same field assignments and
 * click routing.
 */
public class CartFrag$$ViewBinder<T extends com.cyreto.compass.renren.ui.cart.CartFrag>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup searches source, the fragment's root view, by id and fails at once with the quoted
   * description if the id is absent. A layout that drops any of these ids breaks the fragment at
   * creation, not later on first use.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // Not cast, because the field is declared as a plain View, so any view type may carry this id.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    // The description also names the click method because this view gets a listener as well as a
    // field. The same pattern repeats for tvManager, llAll and tvLogin.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // cannot, for example, start checkout twice. Every click lands in onViewClicked, which tells
    // the four views apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tvCountTotal, "field 'tvCountTotal'");
    target.tvCountTotal = finder.castView(view, R.id.tvCountTotal, "field 'tvCountTotal'");
    view = finder.findRequiredView(source, R.id.tvManager, "field 'tvManager' and method 'onViewClicked'");
    target.tvManager = finder.castView(view, R.id.tvManager, "field 'tvManager'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.llAll, "field 'llAll' and method 'onViewClicked'");
    target.llAll = finder.castView(view, R.id.llAll, "field 'llAll'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    view = finder.findRequiredView(source, R.id.llTotalPrice, "field 'llTotalPrice'");
    target.llTotalPrice = finder.castView(view, R.id.llTotalPrice, "field 'llTotalPrice'");
    view = finder.findRequiredView(source, R.id.llCart, "field 'llCart'");
    target.llCart = finder.castView(view, R.id.llCart, "field 'llCart'");
    view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin'");
    target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
    view = finder.findRequiredView(source, R.id.llNo, "field 'llNo'");
    target.llNo = finder.castView(view, R.id.llNo, "field 'llNo'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, which
   * are dropped along with the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.rvRecycler = null;
    target.tvSubmit = null;
    target.mSwipeRefreshLayout = null;
    target.tvCountTotal = null;
    target.tvManager = null;
    target.ivSelect = null;
    target.llAll = null;
    target.tvPriceTotal = null;
    target.llTotalPrice = null;
    target.llCart = null;
    target.llLogin = null;
    target.llNo = null;
    target.tvLogin = null;
  }
}
