/*
 * Fills MenuAdapter's image, title and container fields from a layout, and nulls them in unbind.
 * Each lookup goes through findRequiredView and castView. These fail with the quoted field name
 * when the id is absent or the view has another type, so all three ids must be present.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class MenuAdapter$$ViewBinder<T extends MenuAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.llContainer = null;
  }
}
