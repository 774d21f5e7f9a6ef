/*
 * Fills GroupAdapter's eight view fields from a layout and clears them again. bind finds each id
 * in source through the finder and casts it to the field's declared type, in the order the fields
 * are listed. unbind sets every one of them back to null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class GroupAdapter$$ViewBinder<T extends GroupAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or mismatched view type fails at its lookup with the quoted field name, so
    // fields listed after it stay unset.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvBuy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tvBuy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    target.tvPriceOrgain = finder.castView(view, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, GroupAdapter.convert would dereference null fields such as tvPriceOrgain, so
    // it must not run until bind has run again.
    target.ivImage = null;
    target.tvTitle = null;
    target.llContainer = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvBuy = null;
    target.tvTime = null;
    target.tvPriceOrgain = null;
  }
}
