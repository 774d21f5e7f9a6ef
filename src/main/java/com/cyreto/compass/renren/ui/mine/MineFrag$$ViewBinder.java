/*
 * Connects MineFrag's view fields to the views of an inflated layout and routes taps on four of
 * them to its onViewClicked handler. bind looks up each id in source, casts the view to the
 * field's type and stores it on the target; tvApply, ivImage, llCode and llLogin also get a click
 * listener that forwards the tapped view. unbind clears every field that bind set, so it belongs
 * after bind, once the views are gone.
 */
package com.cyreto.compass.renren.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

/**
 * ButterKnife calls bind and unbind on this binder for a MineFrag; the type bound lets subclasses
 * of MineFrag use it as well.
 */
public class MineFrag$$ViewBinder<T extends MineFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description instead of returning null when the id
        // is absent, so every id looked up here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
        target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
        view = finder.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'onViewClicked'");
        target.tvApply = finder.castView(view, R.id.tvApply, "field 'tvApply'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
        // reaches onViewClicked once; all four listeners call the same handler, which tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
        view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader'");
        target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
        view = finder.findRequiredView(source, R.id.llCode, "field 'llCode' and method 'onViewClicked'");
        target.llCode = finder.castView(view, R.id.llCode, "field 'llCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llAccount, "field 'llAccount'");
        target.llAccount = finder.castView(view, R.id.llAccount, "field 'llAccount'");
        view = finder.findRequiredView(source, R.id.llLogin, "field 'llLogin' and method 'onViewClicked'");
        target.llLogin = finder.castView(view, R.id.llLogin, "field 'llLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ivYing, "field 'ivYing'");
        target.ivYing = finder.castView(view, R.id.ivYing, "field 'ivYing'");
    }

    @Override
    public void unbind(T target) {
        // Dropping each reference lets the destroyed view hierarchy be collected while the
        // fragment instance itself lives on.
        target.commonRowGroup = null;
        target.tvApply = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvCode = null;
        target.llHeader = null;
        target.llCode = null;
        target.llAccount = null;
        target.llLogin = null;
        target.ivYing = null;
    }
}
