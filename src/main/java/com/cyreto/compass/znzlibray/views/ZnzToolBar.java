/*
 * Inflates the bar layout into itself, wires the left back arrow to finish the host activity, and
 * exposes setters for the title and the right text item. A white background and a 48dp minimum
 * height are applied only when the layout XML gave none.
 */
package com.cyreto.compass.znzlibray.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.R;

/**
 * The navigation bar: back item on the left (finishes the screen unless another listener is set),
 * title in the middle, an optional text item on the right.
 */
public class ZnzToolBar extends FrameLayout {
    private ImageView ivNavLeft;
    private TextView tvTitle;
    private TextView tvNavRight;

    public ZnzToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.znz_view_toolbar, this, true);
        ivNavLeft = (ImageView) findViewById(R.id.znzNavLeft);
        tvTitle = (TextView) findViewById(R.id.znzNavTitle);
        tvNavRight = (TextView) findViewById(R.id.znzNavRight);
        // AppCompatResources loads the vector back arrow on Android versions without built-in
        // vector support.
        ivNavLeft.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        ivNavLeft.setColorFilter(getResources().getColor(R.color.znz_text));
        ivNavLeft.setOnClickListener(v -> {
            // Only a context that is itself an Activity is finished; a wrapped context leaves the
            // tap with no effect.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        }
    }

    public void setTitleName(String title) {
        // Null shows an empty title.
        tvTitle.setText(title == null ? "" : title);
    }

    public void setNavLeftGone() {
        ivNavLeft.setVisibility(GONE);
    }

    public void setNavRightText(String text) {
        tvNavRight.setText(text);
        // Setting text also makes the right item visible.
        tvNavRight.setVisibility(VISIBLE);
    }

    public void setOnNavRightClickListener(OnClickListener listener) {
        tvNavRight.setOnClickListener(listener);
    }
}
