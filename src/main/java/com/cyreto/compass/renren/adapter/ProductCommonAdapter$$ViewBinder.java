/*
 * Fills the seven view fields of a ProductCommonAdapter from a source by id, and clears them
 * again. bind looks up each required id and casts the view to the field type. unbind sets each
 * field to null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * T may be ProductCommonAdapter or any subclass. The binder writes the fields directly, so they
 * must stay package-visible.
 */
public class ProductCommonAdapter$$ViewBinder<T extends ProductCommonAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in source. If one is missing, ButterKnife throws with this
    // description text, so the item_lv_order_child layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvTui, "field 'tvTui'");
    target.tvTui = finder.castView(view, R.id.tvTui, "field 'tvTui'");
    view = finder.findRequiredView(source, R.id.tvTuiCount, "field 'tvTuiCount'");
    target.tvTuiCount = finder.castView(view, R.id.tvTuiCount, "field 'tvTuiCount'");
  }

  @Override
  public void unbind(T target) {
    // After this, every bound field is null until bind runs again.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvTui = null;
    target.tvTuiCount = null;
  }
}
