/*
 * Binds OrderPayAct's nine view fields from a layout and clears them again. bind looks up and
 * casts each view, and it routes clicks on the submit button and on the Alipay and WeChat rows to
 * target.onViewClicked. unbind nulls the same fields.
 */
package com.cyreto.compass.renren.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class OrderPayAct$$ViewBinder<T extends OrderPayAct> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes the lookup fail with the quoted field in the
   * message, so the layout must contain all nine ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // rbAli and rbWechat are bound as TextViews; onViewClicked shows the current selection by
    // swapping their backgrounds.
    view = finder.findRequiredView(source, R.id.rbAli, "field 'rbAli'");
    target.rbAli = finder.castView(view, R.id.rbAli, "field 'rbAli'");
    view = finder.findRequiredView(source, R.id.rbWechat, "field 'rbWechat'");
    target.rbWechat = finder.castView(view, R.id.rbWechat, "field 'rbWechat'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // All three click targets share one handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAli, "field 'llAli' and method 'onViewClicked'");
    target.llAli = finder.castView(view, R.id.llAli, "field 'llAli'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onViewClicked'");
    target.llWeChat = finder.castView(view, R.id.llWeChat, "field 'llWeChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field bound above so the activity stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.rbAli = null;
    target.rbWechat = null;
    target.tvSubmit = null;
    target.llAli = null;
    target.llWeChat = null;
  }
}
