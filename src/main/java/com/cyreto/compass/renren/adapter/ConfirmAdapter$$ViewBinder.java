/*
 * Connects the eleven view fields of a ConfirmAdapter to the views found under a source object,
 * and clears them again later. bind looks up each id through the ButterKnife Finder and casts the
 * result to the field's type. unbind sets the same fields back to null. The ids and types must
 * match both the layout and the fields declared in ConfirmAdapter, or binding fails at the first
 * mismatch.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ConfirmAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.ConfirmAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is cast and stored in the
    // target before the next lookup overwrites it.
    View view;
    // findRequiredView fails with an error naming the field if the id is absent, so every view
    // listed here must exist in the row layout; the quoted text only feeds that error message.
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    // castView converts to the declared field type, HttpImageView for ivImage, and fails if the
    // found view is a different class.
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tvFee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.llFee, "field 'llFee'");
    target.llFee = finder.castView(view, R.id.llFee, "field 'llFee'");
    view = finder.findRequiredView(source, R.id.tvCountTotal, "field 'tvCountTotal'");
    target.tvCountTotal = finder.castView(view, R.id.tvCountTotal, "field 'tvCountTotal'");
    view = finder.findRequiredView(source, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    target.tvPriceTotal = finder.castView(view, R.id.tvPriceTotal, "field 'tvPriceTotal'");
    view = finder.findRequiredView(source, R.id.etRemark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.etRemark, "field 'etRemark'");
  }

  @Override
  public void unbind(T target) {
    target.tvShopName = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvFee = null;
    target.llFee = null;
    target.tvCountTotal = null;
    target.tvPriceTotal = null;
    target.etRemark = null;
  }
}
