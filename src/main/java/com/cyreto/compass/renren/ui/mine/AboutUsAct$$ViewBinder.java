/*
 * Binds the about-us screen's views to the activity's fields through ButterKnife's finder, and
 * routes taps on the privacy text to the activity's click handler. bind looks up each id in the
 * source, casts it to the field's type and stores it on the target. unbind clears those same
 * fields. bind has to run once the layout holding these ids exists, because a required view that
 * cannot be found makes the lookup fail with the quoted field description.
 */
package com.cyreto.compass.renren.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class AboutUsAct$$ViewBinder<T extends com.cyreto.compass.renren.ui.mine.AboutUsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // No cast is needed here because lineNav is declared as a plain View.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvVer, "field 'tvVer'");
    target.tvVer = finder.castView(view, R.id.tvVer, "field 'tvVer'");
    view = finder.findRequiredView(source, R.id.tvYinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = finder.castView(view, R.id.tvYinsi, "field 'tvYinsi'");
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, so a fast double tap opens the protocol screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is reset here, so the activity no longer holds on to its views.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvVer = null;
    target.tvYinsi = null;
  }
}
