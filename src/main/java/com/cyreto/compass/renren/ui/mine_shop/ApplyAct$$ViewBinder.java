/*
 * Connects ApplyAct's views to its fields and to its click handler. bind looks up each required
 * view by id in the source, casts it to the field's type and stores it on the target. It also
 * attaches a debouncing click listener to the submit button, the pay-way row and the image, and
 * each of these listeners forwards to onViewClicked. unbind nulls the same sixteen fields that
 * bind sets, so it belongs after bind, and the target must not use those views afterward.
 */
package com.cyreto.compass.renren.ui.mine_shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ApplyAct$$ViewBinder<T extends ApplyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws with this description string when the id is absent
    // from the source, so every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etAccount, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.etAccount, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.etBankName, "field 'etBankName'");
    target.etBankName = finder.castView(view, R.id.etBankName, "field 'etBankName'");
    // The description names both the field and the method because this one view feeds tvSubmit and
    // the click binding.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it; the click goes to
        // ApplyAct.onViewClicked, which picks its action by the view's id.
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tvPayWay, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.llPayWay, "field 'llPayWay' and method 'onViewClicked'");
    target.llPayWay = finder.castView(view, R.id.llPayWay, "field 'llPayWay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etCompanyName, "field 'etCompanyName'");
    target.etCompanyName = finder.castView(view, R.id.etCompanyName, "field 'etCompanyName'");
    view = finder.findRequiredView(source, R.id.llCard, "field 'llCard'");
    target.llCard = finder.castView(view, R.id.llCard, "field 'llCard'");
    view = finder.findRequiredView(source, R.id.etNameAli, "field 'etNameAli'");
    target.etNameAli = finder.castView(view, R.id.etNameAli, "field 'etNameAli'");
    view = finder.findRequiredView(source, R.id.etAccountAli, "field 'etAccountAli'");
    target.etAccountAli = finder.castView(view, R.id.etAccountAli, "field 'etAccountAli'");
    view = finder.findRequiredView(source, R.id.llAli, "field 'llAli'");
    target.llAli = finder.castView(view, R.id.llAli, "field 'llAli'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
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
    target.etAccount = null;
    target.etBankName = null;
    target.tvSubmit = null;
    target.tvPayWay = null;
    target.llPayWay = null;
    target.etCompanyName = null;
    target.llCard = null;
    target.etNameAli = null;
    target.etAccountAli = null;
    target.llAli = null;
    target.ivImage = null;
  }
}
