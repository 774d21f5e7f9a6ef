/*
 * Wires KefuAct's view fields to its layout and tears them down again. bind finds each view by
 * resource id in the source, casts it to the field's type and stores it on the target, then gives
 * tvSubmit a click listener that forwards to the target's onViewClicked. unbind sets every bound
 * field back to null, so bind must run before the activity touches these views.
 */
package com.cyreto.compass.renren.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.renren.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class KefuAct$$ViewBinder<T extends KefuAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so every
        // id here must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // No cast is needed because lineNav is declared as a plain View.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        // The debouncing listener collapses rapid repeated taps, so a double tap triggers
        // onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The same eight fields bound above are cleared here; after this the target must not read
        // them.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.ivImage = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvSubmit = null;
    }
}
