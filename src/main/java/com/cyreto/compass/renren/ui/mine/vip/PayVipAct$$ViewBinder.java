/*
 * Binds PayVipAct's ten annotated view fields to its layout and routes taps on the submit button
 * and the two payment rows into one onViewClicked(View) method. Each listener passes the tapped
 * view along, so the activity can tell the three sources apart by id. unbind clears every field
 * set here.
 */
package com.cyreto.compass.renren.ui.mine.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class PayVipAct$$ViewBinder<T extends PayVipAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.rbAli, "field 'rbAli'");
    target.rbAli = finder.castView(view, R.id.rbAli, "field 'rbAli'");
    view = finder.findRequiredView(source, R.id.rbWechat, "field 'rbWechat'");
    target.rbWechat = finder.castView(view, R.id.rbWechat, "field 'rbWechat'");
    // Three separate DebouncingOnClickListener instances are created, one per clickable view. All
    // of them call the same method with the view they received.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llAli, "field 'llAli' and method 'onViewClicked'");
    target.llAli = finder.castView(view, R.id.llAli, "field 'llAli'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llWeChat, "field 'llWeChat' and method 'onViewClicked'");
    target.llWeChat = finder.castView(view, R.id.llWeChat, "field 'llWeChat'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tvPrice is bound last and has no listener, because it only displays text.
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
  }

  /**
   * Drops all ten view references so the activity keeps no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.rbAli = null;
    target.rbWechat = null;
    target.tvSubmit = null;
    target.llAli = null;
    target.llWeChat = null;
    target.tvPrice = null;
  }
}
