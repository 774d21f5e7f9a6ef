/*
 * Connects the group fragment's view fields to views in its inflated layout and clears them again.
 * bind looks up each of the seven required ids and stores the view in the matching field, casting
 * every one except lineNav. unbind nulls the same fields. No click listeners are set here.
 */
package com.cyreto.compass.renren.ui.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class GroupFrag$$ViewBinder<T extends GroupFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks this id, so a missing view shows
    // up immediately rather than as a later null.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // llSearchTuan is bound here, but its click handler is set later in GroupFrag.initializeView,
    // not in this binder.
    view = finder.findRequiredView(source, R.id.llSearchTuan, "field 'llSearchTuan'");
    target.llSearchTuan = finder.castView(view, R.id.llSearchTuan, "field 'llSearchTuan'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released after the fragment's view is destroyed.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llSearchTuan = null;
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
  }
}
