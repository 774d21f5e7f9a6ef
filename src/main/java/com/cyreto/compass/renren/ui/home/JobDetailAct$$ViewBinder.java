/*
 * Connects JobDetailAct's @Bind fields to views. bind looks up each id in source, casts the view
 * to the field's type and stores it on target, and unbind sets all twelve fields back to null.
 * findRequiredView fails with the given description text when an id is absent, so every one of
 * these ids must exist in the layout being bound.
 */
package com.cyreto.compass.renren.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class JobDetailAct$$ViewBinder<T extends JobDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, and it still holds the ivBack view when the
    // click listener is attached below.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvDiscode, "field 'tvDiscode'");
    target.tvDiscode = finder.castView(view, R.id.tvDiscode, "field 'tvDiscode'");
    view = finder.findRequiredView(source, R.id.llDiscode, "field 'llDiscode'");
    target.llDiscode = finder.castView(view, R.id.llDiscode, "field 'llDiscode'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tvJobName, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tvJobName, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvJobIntro, "field 'tvJobIntro'");
    target.tvJobIntro = finder.castView(view, R.id.tvJobIntro, "field 'tvJobIntro'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // DebouncingOnClickListener ignores rapid repeat clicks, and each accepted click is forwarded
    // to target.onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields cleared here must match the ones assigned in bind, so the target no longer holds
    // any bound view after unbinding.
    target.banner = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDiscode = null;
    target.llDiscode = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvIntro = null;
    target.tvJobName = null;
    target.tvPrice = null;
    target.tvJobIntro = null;
    target.ivBack = null;
  }
}
