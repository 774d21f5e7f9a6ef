package com.cyreto.compass.znzlibray.views.rowview;

import android.view.View;

/**
 * One row of a ZnzRowGroupView, made with its Builder. Row modes: none = a display/click row,
 * 2 = a single-line input, 4 = a multi-line input under the title.
 */
public class ZnzRowDescription {
    String title;
    String value;
    String hint;
    String tag;
    int titleColor;
    int valueColor;
    int iconResId;
    boolean enableArraw;
    boolean enableLongLine;
    boolean gravityLeft;
    int rowHeight;
    int rowMode;
    int inputMode;
    View.OnClickListener onClickListener;

    public void setValue(String value) {
        this.value = value;
    }

    public static class Builder {
        private final ZnzRowDescription row = new ZnzRowDescription();

        public Builder withTitle(String title) {
            row.title = title;
            return this;
        }

        public Builder withValue(String value) {
            row.value = value;
            return this;
        }

        public Builder withHint(String hint) {
            row.hint = hint;
            return this;
        }

        /** Key for ZnzRowGroupView.setDataByTag / getDataByTag. */
        public Builder withTag(String tag) {
            row.tag = tag;
            return this;
        }

        public Builder withTitleColor(int color) {
            row.titleColor = color;
            return this;
        }

        public Builder withValueColor(int color) {
            row.valueColor = color;
            return this;
        }

        public Builder withIconResId(int resId) {
            row.iconResId = resId;
            return this;
        }

        /** Shows the arrow on the right. */
        public Builder withEnableArraw(boolean enable) {
            row.enableArraw = enable;
            return this;
        }

        /** The divider under the row runs the full width instead of starting at the content. */
        public Builder withEnableLongLine(boolean enable) {
            row.enableLongLine = enable;
            return this;
        }

        /** The value sits next to the title instead of at the right edge. */
        public Builder withGravityLeft(boolean left) {
            row.gravityLeft = left;
            return this;
        }

        /** Row height in px. */
        public Builder withRowHeight(int px) {
            row.rowHeight = px;
            return this;
        }

        public Builder withRowMode(int mode) {
            row.rowMode = mode;
            return this;
        }

        /** android.text.InputType value of an input row. */
        public Builder withInputMode(int inputType) {
            row.inputMode = inputType;
            return this;
        }

        public Builder withOnClickListener(View.OnClickListener listener) {
            row.onClickListener = listener;
            return this;
        }

        public ZnzRowDescription build() {
            return row;
        }
    }
}
