package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The reminder line under the navigation bar. Hidden until text is put in it.
 */
public class ZnzRemind extends TextView {
    public ZnzRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
