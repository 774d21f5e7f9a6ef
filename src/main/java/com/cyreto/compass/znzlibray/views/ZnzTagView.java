/*
 * Builds one TextView per tag bean and places them left to right, starting a new line when the
 * next tag would pass the inner width. Child i always matches dataList entry i, which the style
 * refresh depends on. Tap handling writes the checked flag into the beans themselves, so the
 * caller's list carries the selection.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.bean.ZnzTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out left to right and wrapped onto new lines. When clickable, a tap on an enabled tag
 * toggles it (one checked tag at most) and then tells the listener, which sees the new state.
 */
public class ZnzTagView extends ViewGroup {
    /**
     * 10dp spacing, used both between tags on a line and between lines.
     */
    private final int gap;
    private List<ZnzTagBean> dataList = new ArrayList<>();
    private boolean click;
    private OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        void onTagClick(ZnzTagBean tagBean);
    }

    public ZnzTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(10);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setDataList(List<ZnzTagBean> list) {
        // The caller's list is kept by reference, not copied; a null list counts as empty.
        dataList = list == null ? new ArrayList<>() : list;
        removeAllViews();
        for (ZnzTagBean bean : dataList) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getKeyword());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            tv.setOnClickListener(v -> {
                // Taps do nothing unless clicking was turned on and this tag is enabled.
                if (!click || !bean.isEnable()) {
                    return;
                }
                // The new state is read before all tags are cleared: tapping the checked tag
                // unchecks it, tapping another moves the check to it.
                boolean checked = !bean.isChecked();
                for (ZnzTagBean other : dataList) {
                    other.setChecked(false);
                }
                bean.setChecked(checked);
                refreshTags();
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(bean);
                }
            });
            addView(tv);
        }
        refreshTags();
    }

    private void refreshTags() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            ZnzTagBean bean = dataList.get(i);
            tv.setBackgroundResource(bean.isChecked() ? R.drawable.znz_tag_checked : R.drawable.znz_tag_normal);
            // A disabled tag shows gray text even when checked; its background still follows the
            // checked flag.
            tv.setTextColor(getResources().getColor(!bean.isEnable() ? R.color.znz_text_gray
                    : bean.isChecked() ? R.color.znz_accent : R.color.znz_text));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a tag wider than the line from wrapping forever, so it sits
            // alone. With width 300, gap 10 and tags 120, 120, 80, the third starts a new line
            // since 260 + 80 > 300.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width takes the full spec size; height is the last line's top plus its height plus
        // padding, so no tags gives padding only.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Repeats the measuring walk with the laid-out width so lines break at the same tags.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
