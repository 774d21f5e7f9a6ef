/*
 * Connects the activity's annotated view fields to views found in a source hierarchy and later
 * detaches them. bind looks up each view by resource id through the finder, casts it to the
 * field's declared type and stores it on the target. It also attaches click listeners to three of
 * those views, each routing to the target's onViewClicked. unbind clears every field that bind
 * assigned, so bind must run before the target reads any of these fields.
 */
package com.cyreto.compass.renren.ui.mine.order_group;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

// Generated code from Butter Knife. Do not modify!
public class GroupJiinduAct$$ViewBinder<T extends com.cyreto.compass.renren.ui.mine.order_group.GroupJiinduAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view variable is reused for every lookup. Each pair of steps first finds the view
   * by id and then casts it to the type of the field it is stored in.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, so a layout missing any of these ids
    // stops binding at that field. The quoted description only feeds the error message.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tvShopName, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tvShopName, "field 'tvShopName'");
    // The description names both the field and the handler because this view is stored in a field
    // and also receives a click listener.
    view = finder.findRequiredView(source, R.id.llShop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = finder.castView(view, R.id.llShop, "field 'llShop'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views pass themselves to the same handler, which tells them apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.rvUser, "field 'rvUser'");
    target.rvUser = finder.castView(view, R.id.rvUser, "field 'rvUser'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    // The submit view gets the same handler, both as a field and as a click source.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rules row is the third view wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.llGuize, "field 'llGuize' and method 'onViewClicked'");
    target.llGuize = finder.castView(view, R.id.llGuize, "field 'llGuize'");
    ((View)view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tvPingCountCheng, "field 'tvPingCountCheng'");
    target.tvPingCountCheng = finder.castView(view, R.id.tvPingCountCheng, "field 'tvPingCountCheng'");
    view = finder.findRequiredView(source, R.id.tvCountPing, "field 'tvCountPing'");
    target.tvCountPing = finder.castView(view, R.id.tvCountPing, "field 'tvCountPing'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    target.tvPriceOrgain = finder.castView(view, R.id.tvPriceOrgain, "field 'tvPriceOrgain'");
    view = finder.findRequiredView(source, R.id.ivPingState, "field 'ivPingState'");
    target.ivPingState = finder.castView(view, R.id.ivPingState, "field 'ivPingState'");
    view = finder.findRequiredView(source, R.id.llPing, "field 'llPing'");
    target.llPing = finder.castView(view, R.id.llPing, "field 'llPing'");
  }

  /**
   * Clears every field that bind set, so the target stops referencing the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvShopName = null;
    target.llShop = null;
    target.rvRecycler = null;
    target.rvUser = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvSubmit = null;
    target.llGuize = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTag = null;
    target.tvPingCountCheng = null;
    target.tvCountPing = null;
    target.tvPrice = null;
    target.tvPriceOrgain = null;
    target.ivPingState = null;
    target.llPing = null;
  }
}
