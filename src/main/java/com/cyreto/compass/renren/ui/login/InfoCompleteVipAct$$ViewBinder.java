/*
 * Connects each view field of the registration activity to its view in the layout, looking each
 * one up by resource id. It also wires eight clickable views so that a tap is sent to the
 * activity's single onViewClicked handler. bind must run before the activity reads any of these
 * fields. unbind sets every field back to null, and the fields stay unusable until bind runs
 * again.
 */
package com.cyreto.compass.renren.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

/**
 * <p>Title: InfoCompleteVipAct$$ViewBinder </p>
 */

public class InfoCompleteVipAct$$ViewBinder<T extends InfoCompleteVipAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up and assigns fields in a fixed order. The same local view variable is reused for
     * each id, so a click listener is always attached to the view that was just found.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails immediately if the id is absent from source. The quoted
        // description names the field in that error, so a layout missing any of these ids breaks
        // the whole bind rather than leaving one field null.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // No castView here because lineNav is declared as a plain View, so the found view can be
        // assigned directly.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
        target.etName = finder.castView(view, R.id.etName, "field 'etName'");
        view = finder.findRequiredView(source, R.id.etIdCardNo, "field 'etIdCardNo'");
        target.etIdCardNo = finder.castView(view, R.id.etIdCardNo, "field 'etIdCardNo'");
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
        // The description mentions both the field and onViewClicked because this one view serves
        // as a bound field and as a click source.
        view = finder.findRequiredView(source, R.id.llSex, "field 'llSex' and method 'onViewClicked'");
        target.llSex = finder.castView(view, R.id.llSex, "field 'llSex'");
        // Each debouncing listener drops rapid repeated taps, then passes the tapped view to
        // onViewClicked, which tells the targets apart by view id. The same pattern repeats below
        // for llEdu, tvSubmit, llArea, llBirthday, llXingzuo, tvQuanyi and tvSubmitShiyong.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvEdu, "field 'tvEdu'");
        target.tvEdu = finder.castView(view, R.id.tvEdu, "field 'tvEdu'");
        view = finder.findRequiredView(source, R.id.llEdu, "field 'llEdu' and method 'onViewClicked'");
        target.llEdu = finder.castView(view, R.id.llEdu, "field 'llEdu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.llArea, "field 'llArea' and method 'onViewClicked'");
        target.llArea = finder.castView(view, R.id.llArea, "field 'llArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
        view = finder.findRequiredView(source, R.id.llBirthday, "field 'llBirthday' and method 'onViewClicked'");
        target.llBirthday = finder.castView(view, R.id.llBirthday, "field 'llBirthday'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvXingzuo, "field 'tvXingzuo'");
        target.tvXingzuo = finder.castView(view, R.id.tvXingzuo, "field 'tvXingzuo'");
        view = finder.findRequiredView(source, R.id.llXingzuo, "field 'llXingzuo' and method 'onViewClicked'");
        target.llXingzuo = finder.castView(view, R.id.llXingzuo, "field 'llXingzuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the other pickers, the clickable view here is the text view itself rather than a
        // surrounding layout.
        view = finder.findRequiredView(source, R.id.tvQuanyi, "field 'tvQuanyi' and method 'onViewClicked'");
        target.tvQuanyi = finder.castView(view, R.id.tvQuanyi, "field 'tvQuanyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The trial-submit button shares the same handler, which tells it apart from tvSubmit only
        // by its id.
        view = finder.findRequiredView(source, R.id.tvSubmitShiyong, "field 'tvSubmitShiyong' and method 'onViewClicked'");
        target.tvSubmitShiyong = finder.castView(view, R.id.tvSubmitShiyong, "field 'tvSubmitShiyong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears all 21 fields bound above, so the activity no longer holds these views. Any later
     * access before a new bind will find null.
     */
    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.etName = null;
        target.etIdCardNo = null;
        target.tvSex = null;
        target.llSex = null;
        target.tvEdu = null;
        target.llEdu = null;
        target.etPhone = null;
        target.etEmail = null;
        target.tvSubmit = null;
        target.tvArea = null;
        target.llArea = null;
        target.tvBirthday = null;
        target.llBirthday = null;
        target.tvXingzuo = null;
        target.llXingzuo = null;
        target.tvQuanyi = null;
        target.tvSubmitShiyong = null;
    }
}
