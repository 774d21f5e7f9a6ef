/*
 * Wires the seven view fields of PublishShopAdapter to the views of one row, and clears them
 * again. bind looks up each ID in source through the Finder with findRequiredView, which fails
 * when an ID is absent. It then casts the view to the field's declared type and stores it on the
 * target. unbind sets every one of those fields back to null so the target no longer holds the
 * row's views.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class PublishShopAdapter$$ViewBinder<T extends PublishShopAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// Each field takes two steps, a required lookup and then a cast. The quoted string names
		// the field in any error the Finder raises, so it should match the field it assigns.
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
		target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
		view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.llEdit, "field 'llEdit'");
		target.llEdit = finder.castView(view, R.id.llEdit, "field 'llEdit'");
		view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
		target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
		view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
		target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
		view = finder.findRequiredView(source, R.id.llState, "field 'llState'");
		target.llState = finder.castView(view, R.id.llState, "field 'llState'");
	}

	@Override
	public void unbind(T target) {
		// Each field assigned in bind is nulled here. A field added to bind needs a matching line,
		// or it keeps its old view after unbind.
		target.tvTitle = null;
		target.tvContent = null;
		target.tvTime = null;
		target.llEdit = null;
		target.llContainer = null;
		target.tvState = null;
		target.llState = null;
	}
}
