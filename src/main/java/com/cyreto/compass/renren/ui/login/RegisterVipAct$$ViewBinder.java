/*
 * Connects the registration screen's layout views to the activity's fields and sends taps on the
 * terms link and the submit button to the activity's shared click handler. bind looks up each view
 * by id with findRequiredView, so a layout missing any of these ids stops binding with an error
 * that quotes the description string. castView then converts the view to the field's declared
 * type. unbind reverses this by clearing each field that bind assigned.
 */
package com.cyreto.compass.renren.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class RegisterVipAct$$ViewBinder<T extends RegisterVipAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is assigned directly without a cast.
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
    // The description names both the field and the method because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tvTiaokuan, "field 'tvTiaokuan' and method 'onViewClicked'");
    target.tvTiaokuan = finder.castView(view, R.id.tvTiaokuan, "field 'tvTiaokuan'");
    // ButterKnife's debouncing listener drops rapid repeat taps before calling doClick, and the
    // activity adds its own fast-click check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // Both clickable views forward to the same onViewClicked, which tells them apart by view id.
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
    // Clearing the fields drops the activity's references to the views, but the click listeners
    // set in bind stay attached to the views themselves.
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
