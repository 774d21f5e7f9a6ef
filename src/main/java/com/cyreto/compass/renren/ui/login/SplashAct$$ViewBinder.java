/*
 * Binds the splash image view to SplashAct.ivImage, with an error naming the field if the layout
 * lacks it, and clears that field again on unbind.
 */
package com.cyreto.compass.renren.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class SplashAct$$ViewBinder<T extends SplashAct> implements ButterKnife.ViewBinder<T> {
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
