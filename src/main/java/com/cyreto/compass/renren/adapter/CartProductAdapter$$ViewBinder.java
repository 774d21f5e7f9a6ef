/*
 * Connects the cart row's views to a CartProductAdapter. bind finds each of twelve views by id in
 * the source and casts it into the adapter field of the same name. unbind sets those same twelve
 * fields back to null. The adapter's convert reads these fields, so they must be bound before any
 * row is filled.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;

public class CartProductAdapter$$ViewBinder<T extends CartProductAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an IllegalStateException naming the quoted field when the id is
        // absent, so a layout missing any of these views fails here rather than later in convert.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        // castView casts to the declared field type and reports the same field description if the
        // view has another type.
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
        view = finder.findRequiredView(source, R.id.ivSelect, "field 'ivSelect'");
        target.ivSelect = finder.castView(view, R.id.ivSelect, "field 'ivSelect'");
        view = finder.findRequiredView(source, R.id.llSelect, "field 'llSelect'");
        target.llSelect = finder.castView(view, R.id.llSelect, "field 'llSelect'");
        view = finder.findRequiredView(source, R.id.ivJian, "field 'ivJian'");
        target.ivJian = finder.castView(view, R.id.ivJian, "field 'ivJian'");
        view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
        target.ivAdd = finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.llYing, "field 'llYing'");
        target.llYing = finder.castView(view, R.id.llYing, "field 'llYing'");
        view = finder.findRequiredView(source, R.id.llPing, "field 'llPing'");
        target.llPing = finder.castView(view, R.id.llPing, "field 'llPing'");
        view = finder.findRequiredView(source, R.id.llWuXiao, "field 'llWuXiao'");
        target.llWuXiao = finder.castView(view, R.id.llWuXiao, "field 'llWuXiao'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the adapter's references to the row views. Binding again is
        // needed before convert may run.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvTag = null;
        target.ivSelect = null;
        target.llSelect = null;
        target.ivJian = null;
        target.ivAdd = null;
        target.tvCount = null;
        target.llYing = null;
        target.llPing = null;
        target.llWuXiao = null;
    }
}
