/*
 * Binds each of ScanDetailAct's nine annotated view fields to the view with the matching id and
 * routes clicks on tvSubmit to onViewClicked. Every lookup uses findRequiredView, so a layout
 * missing one of these ids fails the binding with a message naming the field. castView converts
 * each found view to the type of its field. unbind clears the same nine fields.
 */
package com.cyreto.compass.renren.ui.mine_shop.scan;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

public class ScanDetailAct$$ViewBinder<T extends ScanDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // DebouncingOnClickListener drops clicks that follow too quickly after a handled one, so a
    // fast double tap opens the confirmation dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is assigned without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.llShop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
  }

  /**
   * Nulls every field that bind set, so the activity no longer holds references to the views.
   */
  @Override
  public void unbind(T target) {
    target.commonRowGroup = null;
    target.tvSubmit = null;
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvShopName = null;
    target.llShop = null;
    target.rvRecycler = null;
  }
}
