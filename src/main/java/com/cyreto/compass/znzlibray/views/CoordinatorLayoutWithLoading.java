package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

/**
 * The coordinator root of the collapsing detail screens.
 */
public class CoordinatorLayoutWithLoading extends CoordinatorLayout {
    public CoordinatorLayoutWithLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
