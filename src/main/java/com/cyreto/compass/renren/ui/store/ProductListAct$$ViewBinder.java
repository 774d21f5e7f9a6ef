/*
 * Fills the view fields of a ProductListAct from a view source and clears them again. bind looks
 * up each of the eight ids in turn through the Finder and stores the result in the matching field.
 * unbind sets the same eight fields to null, which drops the activity's references to those views.
 */
package com.cyreto.compass.renren.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class ProductListAct$$ViewBinder<T extends com.cyreto.compass.renren.ui.store.ProductListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: ButterKnife's findRequiredView fails with the quoted field
    // description when the id is absent, so a layout missing any of these ids stops binding at
    // that line.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is typed as plain View, so it is stored without castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.rvType, "field 'rvType'");
    target.rvType = finder.castView(view, R.id.rvType, "field 'rvType'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etSearch = null;
    target.rvType = null;
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
  }
}
