/*
 * Shows the clear icon as the right compound drawable only while the field is focused and
 * non-empty, recomputing this on each text or focus change, and treats a release over that icon as
 * a request to empty the field.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cyreto.compass.znzlibray.R;

/**
 * An EditText with a clear button on the right, shown while it has focus and text; a tap on the
 * button empties the field.
 */
public class EditTextWithDel extends AppCompatEditText {
    private Drawable delDrawable;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        delDrawable = ContextCompat.getDrawable(context, R.drawable.znz_ic_delete);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // intrinsic size first.
        delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
        updateDelIcon();
    }

    private void updateDelIcon() {
        // TextView's constructor can already call onTextChanged before delDrawable is assigned,
        // hence this guard.
        if (delDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = isFocused() && length() > 0 ? delDrawable : null;
        // Left, top and bottom drawables are kept; the right one is replaced only when it actually
        // changes.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDelIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDelIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A hit is any release at or right of the icon's left edge: width 300, right padding 10
        // and icon width 40 give x >= 250.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == delDrawable
                && event.getX() >= getWidth() - getPaddingRight() - delDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
