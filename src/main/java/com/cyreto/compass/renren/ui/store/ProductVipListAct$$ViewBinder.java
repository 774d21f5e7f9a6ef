/*
 * Connects the ten view fields of ProductVipListAct to the views in its layout, and disconnects
 * them again. bind looks up each id in source through the finder. A missing id fails with the
 * field's name in the message. The found view is then cast to the field's declared type. unbind
 * sets the same fields back to null, so the activity no longer holds those views once it has run.
 */
package com.cyreto.compass.renren.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class ProductVipListAct$$ViewBinder<T extends com.cyreto.compass.renren.ui.store.ProductVipListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is assigned without going through
    // castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rvType1, "field 'rvType1'");
    target.rvType1 = finder.castView(view, R.id.rvType1, "field 'rvType1'");
    view = finder.findRequiredView(source, R.id.rvType2, "field 'rvType2'");
    target.rvType2 = finder.castView(view, R.id.rvType2, "field 'rvType2'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Clears every field that bind sets, in the same order. A field added to bind needs a matching
   * line here, or it keeps its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llSearch = null;
    target.etSearch = null;
    target.rvType1 = null;
    target.rvType2 = null;
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
  }
}
