/*
 * Connects the search activity's view fields to views in the given source and clears them again.
 * bind looks up each required view by its id, casts it to the target field's type, and gives
 * llNavLeft and tvSubmit a debouncing click listener that forwards the clicked view to
 * onViewClicked. unbind nulls the same seven fields, so bind must run before the fields are used.
 */
package com.cyreto.compass.renren.ui.common.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;

public class SearchCommonAct$$ViewBinder<T extends SearchCommonAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // llNavLeft is both a field and a click source, so the view found here is reused for the
    // listener below.
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft' and method 'onViewClicked'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSerach and llSearch are only bound as fields. They get no listener here.
    view = finder.findRequiredView(source, R.id.etSerach, "field 'etSerach'");
    target.etSerach = finder.castView(view, R.id.etSerach, "field 'etSerach'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields after the views are released keeps the activity from holding on to them.
    target.llNavLeft = null;
    target.etSerach = null;
    target.llSearch = null;
    target.tvSubmit = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.container = null;
  }
}
