/*
 * Binds MoneyTixianAct's annotated fields to views found in the layout source. Clicks on both the
 * account row and the submit button go to the single onViewClicked(View), which receives the
 * tapped view so it can switch on its id. unbind nulls every field that bind set.
 */
package com.cyreto.compass.renren.ui.mine.money;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

public class MoneyTixianAct$$ViewBinder<T extends MoneyTixianAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails with its description string when the id is missing, so the
    // layout must contain all nine of these views.
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvAccount, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = finder.castView(view, R.id.tvAccount, "field 'tvAccount'");
    // The debouncing listener drops repeat taps until it re-enables itself on the main thread,
    // limiting duplicate handling from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // p0 is the tapped view itself, which onViewClicked uses to tell submit apart from the account
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llContainer = null;
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvAccount = null;
    target.tvPrice = null;
    target.etPrice = null;
    target.tvSubmit = null;
  }
}
