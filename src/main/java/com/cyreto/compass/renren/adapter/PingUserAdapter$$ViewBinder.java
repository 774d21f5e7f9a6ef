/*
 * Binds PingUserAdapter's head image, user frame, llWehao layout and ivKai image to the views
 * found by id in source. unbind clears them.
 */
package com.cyreto.compass.renren.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PingUserAdapter$$ViewBinder<T extends com.cyreto.compass.renren.adapter.PingUserAdapter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView throws if its id is missing from source. castView gives each view
        // its field's type: HttpImageView, FrameLayout, LinearLayout or ImageView.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.flUser, "field 'flUser'");
        target.flUser = finder.castView(view, R.id.flUser, "field 'flUser'");
        view = finder.findRequiredView(source, R.id.llWehao, "field 'llWehao'");
        target.llWehao = finder.castView(view, R.id.llWehao, "field 'llWehao'");
        view = finder.findRequiredView(source, R.id.ivKai, "field 'ivKai'");
        target.ivKai = finder.castView(view, R.id.ivKai, "field 'ivKai'");
    }

    /**
     * Drops all four references that bind stored.
     */
    @Override public void unbind(T target) {
        target.ivImage = null;
        target.flUser = null;
        target.llWehao = null;
        target.ivKai = null;
    }
}
