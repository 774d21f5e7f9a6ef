/*
 * Wires the seven view fields of ShopAdapter to the views of one shop row, and clears them again.
 * bind finds each ID in source as a required view, which fails when the layout lacks it, and then
 * casts it to the field's type. unbind nulls every field it assigned.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class ShopAdapter$$ViewBinder<T extends ShopAdapter> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// The container comes first, but the order does not matter, because each lookup is
		// independent and only reads source.
		view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
		target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
		view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
		target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
		view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
		target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
		view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
		target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
		view = finder.findRequiredView(source, R.id.tvDiscode, "field 'tvDiscode'");
		target.tvDiscode = finder.castView(view, R.id.tvDiscode, "field 'tvDiscode'");
		view = finder.findRequiredView(source, R.id.llDiscode, "field 'llDiscode'");
		target.llDiscode = finder.castView(view, R.id.llDiscode, "field 'llDiscode'");
	}

	@Override
	public void unbind(T target) {
		// These seven nulls mirror the seven assignments in bind, one per field.
		target.llContainer = null;
		target.ivImage = null;
		target.tvTitle = null;
		target.tvAddress = null;
		target.tvPhone = null;
		target.tvDiscode = null;
		target.llDiscode = null;
	}
}
