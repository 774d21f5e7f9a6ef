/*
 * Finds the six views of a WuliuAdapter row by id in the source view, including the nested
 * RecyclerView, casts each to its field's type and stores it on the target, and unbind nulls all
 * six. findRequiredView throws with the field name when an id is absent, and castView fails when
 * the view's class does not match the field.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class WuliuAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.WuliuAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
		target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
		view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tvNo, "field 'tvNo'");
		target.tvNo = finder.castView(view, R.id.tvNo, "field 'tvNo'");
		// This id must be a RecyclerView in the layout, because the adapter sets a layout manager
		// and a child adapter on it.
		view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
		target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
		view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
		target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
	}

	@Override
	public void unbind(T target) {
		target.tvCode = null;
		target.tvTime = null;
		target.tvName = null;
		target.tvNo = null;
		target.rvRecycler = null;
		target.tvCount = null;
	}
}
