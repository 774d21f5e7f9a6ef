/*
 * Connects each view field of a RegisterAct to its view in the layout, routes two clickable views
 * to the activity's click handler, and clears those fields again on unbind. bind looks up each id
 * in the given source through the finder, casts the view to the field's type and stores it on the
 * target. unbind sets the same thirteen fields back to null, so the activity must not use them
 * after that call.
 */
package com.cyreto.compass.renren.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

public class RegisterAct$$ViewBinder<T extends RegisterAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is absent from source, and the quoted text
    // names the field in that error's message.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.rbPsd1, "field 'rbPsd1'");
    target.rbPsd1 = finder.castView(view, R.id.rbPsd1, "field 'rbPsd1'");
    view = finder.findRequiredView(source, R.id.rbPsd2, "field 'rbPsd2'");
    target.rbPsd2 = finder.castView(view, R.id.rbPsd2, "field 'rbPsd2'");
    view = finder.findRequiredView(source, R.id.rbTiaokuan, "field 'rbTiaokuan'");
    target.rbTiaokuan = finder.castView(view, R.id.rbTiaokuan, "field 'rbTiaokuan'");
    // This view is both stored in a field and given a click listener, which is why the description
    // names the method as well.
    view = finder.findRequiredView(source, R.id.tvTiaokuan, "field 'tvTiaokuan' and method 'onViewClicked'");
    target.tvTiaokuan = finder.castView(view, R.id.tvTiaokuan, "field 'tvTiaokuan'");
    // The debouncing listener ignores repeat clicks until the main thread re-enables it, then
    // hands the clicked view to onViewClicked, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // This listener shares onViewClicked with the terms link, and the handler tells the two apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etUserName, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.etUserName, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.etPsd, "field 'etPsd'");
    target.etPsd = finder.castView(view, R.id.etPsd, "field 'etPsd'");
    view = finder.findRequiredView(source, R.id.etPsdSure, "field 'etPsdSure'");
    target.etPsdSure = finder.castView(view, R.id.etPsdSure, "field 'etPsdSure'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields bind filled, so no view reference from this layout stays on the
    // activity.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.rbPsd1 = null;
    target.rbPsd2 = null;
    target.rbTiaokuan = null;
    target.tvTiaokuan = null;
    target.tvSubmit = null;
    target.etUserName = null;
    target.etPsd = null;
    target.etPsdSure = null;
    target.etCode = null;
  }
}
