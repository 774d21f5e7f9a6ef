/*
 * Fills the ivImage field of a PublishImageAdapter from a source, and clears it again. A missing
 * ivImage id makes findRequiredView throw during bind.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PublishImageAdapter$$ViewBinder<T extends PublishImageAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
  }
}
