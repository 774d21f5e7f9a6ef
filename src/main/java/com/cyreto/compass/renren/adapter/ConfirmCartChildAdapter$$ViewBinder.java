/*
 * Connects the seven view fields of a ConfirmCartChildAdapter, the image, title, tag, price and
 * count views plus the llYing and llPing layouts, to views found under a source object. unbind
 * clears them again. Every id must be present in the layout and of its field's type, or bind fails
 * with an error naming the field.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ConfirmCartChildAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.ConfirmCartChildAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    // llYing and llPing are cast to LinearLayout, so the layout must declare them as that class.
    view = finder.findRequiredView(source, R.id.llYing, "field 'llYing'");
    target.llYing = finder.castView(view, R.id.llYing, "field 'llYing'");
    view = finder.findRequiredView(source, R.id.llPing, "field 'llPing'");
    target.llPing = finder.castView(view, R.id.llPing, "field 'llPing'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.llYing = null;
    target.llPing = null;
  }
}
