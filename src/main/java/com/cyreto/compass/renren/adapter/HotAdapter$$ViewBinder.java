/*
 * Fills HotAdapter's nested RecyclerView and title fields from a layout through the finder,
 * failing with the quoted field name when an id is missing or holds another view type. unbind
 * nulls both fields.
 */
package com.cyreto.compass.renren.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class HotAdapter$$ViewBinder<T extends HotAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.rvRecycler = null;
    target.tvTitle = null;
  }
}
