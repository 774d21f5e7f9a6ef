/*
 * Connects a PublishDetailAct to its views. bind finds each of seven required views by id, casts
 * it and stores it. It also gives llNavLeft a debounced click listener that calls onViewClicked.
 * unbind nulls those seven fields. The description passed with each lookup names the field or
 * method, so a failure can say which view is missing or of the wrong type.
 */
package com.cyreto.compass.renren.ui.mine_shop.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

public class PublishDetailAct$$ViewBinder<T extends PublishDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // llNavLeft is looked up only to attach its listener and is not stored in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llNavLeft, "method 'onViewClicked'");
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice.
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
    target.tvName = null;
    target.tvTime = null;
    target.rvRecycler = null;
    target.llContainer = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
