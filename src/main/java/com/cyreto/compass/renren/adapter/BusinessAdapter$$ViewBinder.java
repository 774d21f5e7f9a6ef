/*
 * Finds the seven views of a business row and stores them in BusinessAdapter's fields: image,
 * title, address, phone, time, state text and state badge. unbind clears the same seven fields.
 * The adapter can read them only between a bind and the next unbind.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class BusinessAdapter$$ViewBinder<T extends BusinessAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // For each id, findRequiredView throws, quoting the field name, if source lacks that view.
        // castView then converts the result to the field's type, such as HttpImageView for
        // ivImage.
        View view;
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");

        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");

        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");

        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");

        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");

        view = finder.findRequiredView(source, R.id.llState, "field 'llState'");
        target.llState = finder.castView(view, R.id.llState, "field 'llState'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field to null leaves the target holding no views once the row is unbound.
        target.ivImage = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvState = null;
        target.llState = null;
    }
}
