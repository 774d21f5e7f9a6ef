/*
 * Generated ButterKnife binder that connects MineInfoAct's annotated view fields and its click
 * handler to the inflated layout. bind looks up sixteen views by id and casts each one into the
 * matching field of the target. It gives four of those views a debouncing click listener, and all
 * four forward to the single onViewClicked method. unbind later clears the same sixteen fields in
 * the same order.
 */
package com.cyreto.compass.renren.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;

/**
 * Sits in MineInfoAct's package, which lets it assign the activity's package-private fields
 * directly. T may be MineInfoAct or any subclass of it.
 */
public class MineInfoAct$$ViewBinder<T extends MineInfoAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. Each field is assigned from it right after
        // the lookup, before the next lookup overwrites it.
        View view;
        // findRequiredView throws when the id is absent from source, and the exception text
        // includes the given description. A layout that lacks any of these ids therefore stops
        // binding at that point, and every later field stays unset.
        view = finder.findRequiredView(source, R.id.tvVip, "field 'tvVip'");
        target.tvVip = finder.castView(view, R.id.tvVip, "field 'tvVip'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
        // target is declared final so this anonymous listener can capture it. ButterKnife's
        // debouncing listener ignores further clicks on any debounced view until a re-enable task
        // posted to the main thread has run, so a fast double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same handler, which tells the views apart by their
                // id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvId, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tvId, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tvSex, "field 'tvSex'");
        target.tvSex = finder.castView(view, R.id.tvSex, "field 'tvSex'");
        view = finder.findRequiredView(source, R.id.tvEdu, "field 'tvEdu'");
        target.tvEdu = finder.castView(view, R.id.tvEdu, "field 'tvEdu'");
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tvEmail, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tvEmail, "field 'tvEmail'");
        // The description names both the field and the method so that a missing view is reported
        // with its full binding.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llEdit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = finder.castView(view, R.id.llEdit, "field 'llEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
        target.tvBirthday = finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
        view = finder.findRequiredView(source, R.id.tvXingzuo, "field 'tvXingzuo'");
        target.tvXingzuo = finder.castView(view, R.id.tvXingzuo, "field 'tvXingzuo'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvUpVip, "field 'tvUpVip' and method 'onViewClicked'");
        target.tvUpVip = finder.castView(view, R.id.tvUpVip, "field 'tvUpVip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the references lets the views be collected once the activity is gone. The click
        // listeners are not removed and stay attached to the views themselves.
        target.tvVip = null;
        target.tvTime = null;
        target.llBack = null;
        target.tvName = null;
        target.tvId = null;
        target.tvSex = null;
        target.tvEdu = null;
        target.tvPhone = null;
        target.tvEmail = null;
        target.tvSubmit = null;
        target.llEdit = null;
        target.tvArea = null;
        target.tvBirthday = null;
        target.tvXingzuo = null;
        target.ivImage = null;
        target.tvUpVip = null;
    }
}
