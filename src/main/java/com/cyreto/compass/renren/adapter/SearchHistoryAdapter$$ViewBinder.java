/*
 * Looks up the tvValue and ivDelete views of a history row by ID, casts each to its field type on
 * SearchHistoryAdapter, and nulls both fields on unbind.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class SearchHistoryAdapter$$ViewBinder<T extends SearchHistoryAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
		target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
		// Both lookups are required, so the row layout must contain ivDelete even when delete is
		// not offered.
		view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
		target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
	}

	@Override
	public void unbind(T target) {
		target.tvValue = null;
		target.ivDelete = null;
	}
}
