/*
 * Binds each annotated field of a PsdSettingAct to its view by id and sends submit-button clicks
 * to the activity's onViewClicked handler. bind looks up and casts each view through the given
 * Finder, and unbind clears the same fields, so bind must run before the fields are used.
 */
package com.cyreto.compass.renren.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class PsdSettingAct$$ViewBinder<T extends PsdSettingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so every
    // listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is assigned without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etPsdOld, "field 'etPsdOld'");
    target.etPsdOld = finder.castView(view, R.id.etPsdOld, "field 'etPsdOld'");
    view = finder.findRequiredView(source, R.id.etPsdNew, "field 'etPsdNew'");
    target.etPsdNew = finder.castView(view, R.id.etPsdNew, "field 'etPsdNew'");
    view = finder.findRequiredView(source, R.id.etPsdSure, "field 'etPsdSure'");
    target.etPsdSure = finder.castView(view, R.id.etPsdSure, "field 'etPsdSure'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener drops clicks that arrive in quick succession, which keeps a double
    // tap from sending the password request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field releases the activity's references to its views, and the fields must not
    // be used again until bind runs.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etPsdOld = null;
    target.etPsdNew = null;
    target.etPsdSure = null;
    target.tvSubmit = null;
  }
}
