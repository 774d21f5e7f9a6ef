/*
 * Fills GiftAdapter's view fields from a layout and clears them again. bind looks up each id in
 * source through the finder and casts the view to the field's type. unbind nulls the same five
 * fields, after which GiftAdapter.convert can no longer use them.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class GiftAdapter$$ViewBinder<T extends GiftAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id, or a view of the wrong type, fails here with the quoted field name in the
    // message, so the layout must contain all five ids with matching view types.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvIntro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tvIntro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
    target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvIntro = null;
    target.ivSelect = null;
    target.llSelect = null;
  }
}
