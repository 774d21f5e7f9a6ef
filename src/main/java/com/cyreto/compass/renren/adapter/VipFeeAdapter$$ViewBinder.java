/*
 * Binds tvTime and tvPrice of a VipFeeAdapter by id from the source view, failing in
 * findRequiredView if either id is missing. unbind resets both fields to null.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class VipFeeAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.VipFeeAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
		target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
	}

	@Override
	public void unbind(T target) {
		target.tvTime = null;
		target.tvPrice = null;
	}
}
