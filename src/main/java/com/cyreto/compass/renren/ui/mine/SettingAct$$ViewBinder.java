/*
 * Looks up six views by id in the source object and stores them in the activity's fields, hooking
 * the logout view's click to target.onViewClicked(). unbind clears the same six fields so the
 * activity stops holding the views.
 */
package com.cyreto.compass.renren.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

public class SettingAct$$ViewBinder<T extends SettingAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout passed as source must contain
    // every id listed here. castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is a plain View field, so it is assigned without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.tvLogout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.castView(view, R.id.tvLogout, "field 'tvLogout'");
    // The debouncing listener drops a tap that follows the previous one too closely, so a quick
    // double tap does not open two logout dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears exactly the fields that bind sets, matching it one for one.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.commonRowGroup = null;
    target.tvLogout = null;
  }
}
