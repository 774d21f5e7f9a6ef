/*
 * Looks up each of BusinessAddAct's eight view fields by id in the given source and stores them on
 * the target. Three of those views, the two image views and the submit text, also get click
 * listeners that forward to target.onViewClicked. unbind later sets the same eight fields to null.
 * Every lookup uses findRequiredView, so the string passed with each id names the field, and the
 * method where one applies, that a required view belongs to.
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
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

public class BusinessAddAct$$ViewBinder<T extends BusinessAddAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.ivImageZhizhao, "field 'ivImageZhizhao' and method 'onViewClicked'");
    target.ivImageZhizhao = finder.castView(view, R.id.ivImageZhizhao, "field 'ivImageZhizhao'");
    // Clicks pass through DebouncingOnClickListener before reaching onViewClicked, and
    // onViewClicked runs its own isFastClick check as well. A tap therefore has to get past both
    // checks before it acts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivImageMentou, "field 'ivImageMentou' and method 'onViewClicked'");
    target.ivImageMentou = finder.castView(view, R.id.ivImageMentou, "field 'ivImageMentou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, every bound field on the target is null, so nothing may touch these views once
    // unbind has run.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.commonRowGroup = null;
    target.ivImageZhizhao = null;
    target.ivImageMentou = null;
    target.tvSubmit = null;
  }
}
