/*
 * Builds a vertical list of rows, inflating one layout per ZnzRowDescription and configuring it
 * from that description's fields. notifyDataChanged discards every row view and rebuilds from the
 * given list, while rows and valueViews are kept as parallel lists so index i of each refers to
 * the same row. Input rows (modes 2 and 4) copy typed text back into their description through a
 * TextWatcher, which is how text survives a rebuild from the same description objects;
 * setDataByTag and getDataByTag find rows by tag through the parallel lists.
 */
package com.cyreto.compass.znzlibray.views.rowview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list of rows drawn from ZnzRowDescriptions. notifyDataChanged redraws all rows in
 * list order; input rows keep what is typed in their description, so a redraw keeps it too.
 */
public class ZnzRowGroupView extends LinearLayout {
    private final List<ZnzRowDescription> rows = new ArrayList<>();
    /**
     * For each row, the view showing its value: the EditText for input rows, the TextView
     * otherwise.
     */
    private final List<TextView> valueViews = new ArrayList<>();

    public ZnzRowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void notifyDataChanged(List<ZnzRowDescription> list) {
        // All three are cleared together so the parallel lists stay aligned with the child views.
        removeAllViews();
        rows.clear();
        valueViews.clear();
        for (ZnzRowDescription row : list) {
            addRow(row);
        }
    }

    private void addRow(final ZnzRowDescription row) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.znz_view_row, this, false);
        LinearLayout content = (LinearLayout) view.findViewById(R.id.znzRowContent);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.znzRowIcon);
        TextView tvTitle = (TextView) view.findViewById(R.id.znzRowTitle);
        TextView tvValue = (TextView) view.findViewById(R.id.znzRowValue);
        EditText etInput = (EditText) view.findViewById(R.id.znzRowInput);
        // Only modes 2 and 4 count as input; any other value, including the default 0, gives a
        // display row.
        boolean input = row.rowMode == 2 || row.rowMode == 4;
        TextView value = input ? etInput : tvValue;
        tvValue.setVisibility(input ? GONE : VISIBLE);
        etInput.setVisibility(input ? VISIBLE : GONE);

        if (row.iconResId != 0) {
            ivIcon.setImageResource(row.iconResId);
            ivIcon.setVisibility(VISIBLE);
        }
        tvTitle.setText(row.title);
        if (row.titleColor != 0) {
            tvTitle.setTextColor(row.titleColor);
        }
        value.setText(row.value);
        value.setHint(row.hint);
        if (row.valueColor != 0) {
            value.setTextColor(row.valueColor);
        }
        // For mode 4 this gravity is later replaced by LEFT | TOP on the input.
        value.setGravity((row.gravityLeft ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
        view.findViewById(R.id.znzRowArrow).setVisibility(row.enableArraw ? VISIBLE : GONE);
        if (row.enableLongLine) {
            ((LayoutParams) view.findViewById(R.id.znzRowLine).getLayoutParams()).leftMargin = 0;
        }
        // A height of 0 or less keeps the layout's own height; mode 4 then overrides any height
        // with WRAP_CONTENT.
        if (row.rowHeight > 0) {
            content.getLayoutParams().height = row.rowHeight;
        }
        if (row.rowMode == 4) {
            // multi-line: the input box runs under the title over the full width
            content.setOrientation(VERTICAL);
            content.setGravity(Gravity.LEFT);
            content.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            // 12 dp in pixels; at density 2.0 this gives 24 px of top and bottom padding and of
            // gap above the input.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            content.setPadding(content.getPaddingLeft(), pad, content.getPaddingRight(), pad);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = pad;
            etInput.setLayoutParams(lp);
            etInput.setSingleLine(false);
            etInput.setMinLines(3);
            etInput.setGravity(Gravity.LEFT | Gravity.TOP);
        }
        if (row.inputMode != 0) {
            etInput.setInputType(row.inputMode);
        }
        // Added after setText above, so the initial value does not pass through the watcher.
        if (input) {
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    row.value = s.toString();
                }
            });
        }
        if (row.onClickListener != null) {
            content.setOnClickListener(row.onClickListener);
        }
        rows.add(row);
        valueViews.add(value);
        addView(view);
    }

    /** Puts value into the row with this tag (input or display). */
    public void setDataByTag(String tag, String value) {
        // Every row with a matching tag is updated, not just the first; tag must not be null
        // because equals is called on it. For an input row, setText also fires the watcher, which
        // writes the same value again.
        for (int i = 0; i < rows.size(); i++) {
            if (tag.equals(rows.get(i).tag)) {
                rows.get(i).value = value;
                valueViews.get(i).setText(value);
            }
        }
    }

    /** Current text of the row with this tag; "" when there is none. */
    public String getDataByTag(String tag) {
        for (int i = 0; i < rows.size(); i++) {
            if (tag.equals(rows.get(i).tag)) {
                // Returns the text of the first matching row as shown on screen.
                return valueViews.get(i).getText().toString();
            }
        }
        return "";
    }
}
