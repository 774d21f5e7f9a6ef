/*
 * Binds the merchant detail screen's views to the activity through ButterKnife's finder. It also
 * attaches one debouncing click listener to each of the two image views and the submit text. All
 * three listeners call the same onViewClicked(View) and pass the tapped view, so the activity
 * tells them apart by view id. unbind nulls every field that bind assigned. As with any required
 * lookup, each id has to be present in the inflated layout when bind runs.
 */
package com.cyreto.compass.renren.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.rowview.ZnzRowGroupView;

public class BusinessDetailAct$$ViewBinder<T extends com.cyreto.compass.renren.ui.mine.BusinessDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is a plain View field, so the found view is stored without castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.ivImage1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = finder.castView(view, R.id.ivImage1, "field 'ivImage1'");
    // The listener passes the tapped view p0, so the shared handler can switch on its id to
    // preview the license image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This is the same handler as for the first image. Only the view id, and so the image
    // previewed, differs.
    view = finder.findRequiredView(source, R.id.ivImage2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = finder.castView(view, R.id.ivImage2, "field 'ivImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Taps on the submit text reach the same handler, which acts only when the detail data has
    // loaded.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The clearing covers all eight fields assigned in bind, including the three clickable ones.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.commonRowGroup = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.tvSubmit = null;
  }
}
