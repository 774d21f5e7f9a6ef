/*
 * Connects an AddressAddAct instance to its inflated layout. bind looks up eleven views by
 * resource id and stores each one in the matching field. It also routes clicks on the area row,
 * the image and the submit view to the activity's single onViewClicked handler. unbind later
 * clears the same eleven fields.
 */
package com.cyreto.compass.renren.ui.mine.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

public class AddressAddAct$$ViewBinder<T extends AddressAddAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every view bound here must exist in the layout. castView converts the found view
    // to the field's declared type.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a castView step.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
    target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // this row opens the picker only once. All three listeners pass the clicked view on, which
    // lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // Debouncing here keeps a rapid double tap on submit from sending the save request twice.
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
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.llArea = null;
    target.etAddress = null;
    target.ivImage = null;
    target.tvSubmit = null;
  }
}
