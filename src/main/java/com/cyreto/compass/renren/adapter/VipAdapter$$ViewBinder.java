/*
 * Looks up tvName, tvTime and tvIdCard in the source view, casts each one and assigns it to the
 * VipAdapter target, and findRequiredView throws if an id is absent. unbind sets the same three
 * fields to null, after which convert can no longer use them.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class VipAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.VipAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.tvIdCard, "field 'tvIdCard'");
		target.tvIdCard = finder.castView(view, R.id.tvIdCard, "field 'tvIdCard'");
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.tvTime = null;
		target.tvIdCard = null;
	}
}
