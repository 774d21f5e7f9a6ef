/*
 * Fills the tvName and tagView fields of a ProductTagAdapter from a source by id, and clears them
 * in unbind. A missing id makes findRequiredView throw during bind.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzTagView;

public class ProductTagAdapter$$ViewBinder<T extends ProductTagAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tagView, "field 'tagView'");
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tagView = null;
  }
}
