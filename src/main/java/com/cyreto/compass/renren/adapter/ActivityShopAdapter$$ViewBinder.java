/*
 * Looks up the six views of an ActivityShopAdapter row and stores them in the target's fields,
 * then clears those fields again on unbind. bind must run before the target reads any of these
 * fields, and after unbind each field stays null until bind runs again.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ActivityShopAdapter$$ViewBinder<T extends ActivityShopAdapter> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field in its message, when the id is absent from
        // source, and castView converts the found View to the field's declared type, such as
        // HttpImageView for ivImage.
        View view;
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.llEdit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.llEdit, "field 'llEdit'");

        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");

        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");

        view = finder.findRequiredView(source, R.id.llState, "field 'llState'");
        target.llState = finder.castView(view, R.id.llState, "field 'llState'");

        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops all view references, so the target holds none of them between
        // unbind and the next bind.
        target.tvTitle = null;
        target.llEdit = null;
        target.llContainer = null;
        target.tvState = null;
        target.llState = null;
        target.ivImage = null;
    }
}
