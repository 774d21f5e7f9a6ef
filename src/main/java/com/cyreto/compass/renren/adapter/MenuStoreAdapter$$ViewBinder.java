/*
 * Looks up the three views that MenuStoreAdapter marks with @Bind in the given source and stores
 * them into that adapter's fields. unbind clears the same fields again.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class MenuStoreAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.MenuStoreAdapter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found in source. castView then types the view
        // as the field's declared class, HttpImageView here, and the description string names the
        // field in any error.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    }

    /**
     * Nulls every field that bind set, so the target stops holding the row's views.
     */
    @Override public void unbind(T target) {
        target.ivImage = null;
        target.tvTitle = null;
        target.llContainer = null;
    }
}
