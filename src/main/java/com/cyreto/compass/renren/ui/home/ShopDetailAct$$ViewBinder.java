/*
 * Connects ShopDetailAct's view fields to the views in its layout and sends two clicks to its
 * handler. bind finds each id in source through the finder, casts the view to the field's type and
 * stores it on target. The back image and the submit text also get click listeners that call
 * target.onViewClicked. unbind clears the same eleven fields, so the activity stops holding the
 * views.
 */
package com.cyreto.compass.renren.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ShopDetailAct$$ViewBinder<T extends ShopDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent, and
    // the description string names the field in that error.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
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
    // This view backs both a field and a click method, so the description names both, and the
    // listener goes on the raw view after the field is set.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners added in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.rvRecycler = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDiscode = null;
    target.llDiscode = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvIntro = null;
    target.ivBack = null;
    target.tvSubmit = null;
  }
}
