/*
 * Fills the nine view fields of a TuiProductAdapter from a source view. Each id is looked up with
 * findRequiredView, cast to the field's type with castView, and stored on the target, and unbind
 * clears the same nine fields to null. The adapter's convert reads these fields, so bind has to
 * run before any row is drawn.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class TuiProductAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.TuiProductAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable is reused for every lookup. findRequiredView throws, naming the
		// field from its third argument, when the id is not in source, so a layout missing any of
		// these ids fails here and not later.
		View view;
		view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
		target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
		view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
		target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
		view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
		target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
		target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
		view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
		target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
		view = finder.findRequiredView(source, R.id.ivJian, "field 'ivJian'");
		target.ivJian = finder.castView(view, R.id.ivJian, "field 'ivJian'");
		view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
		target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
		view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
		target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
	}

	@Override
	public void unbind(T target) {
		// After these fields are nulled, any convert call would fail with a NullPointerException
		// on its first field access.
		target.ivSelect = null;
		target.llSelect = null;
		target.ivImage = null;
		target.tvTitle = null;
		target.tvTag = null;
		target.tvPrice = null;
		target.ivJian = null;
		target.tvCount = null;
		target.ivAdd = null;
	}
}
