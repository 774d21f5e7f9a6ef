/*
 * Lays out a grid of square cells, four per row: one cell per entry of imageList, each with a
 * remove button, followed by an add cell while the list holds fewer than maxCount entries. Every
 * change to the list goes through refresh(), which throws away all child views and rebuilds them
 * from the list in order, so child index matches list index. The add cell opens a single-picture
 * selector on the hosting Activity and appends the result; onMeasure and onLayout place children
 * by index alone.
 */
package com.cyreto.compass.znzlibray.views.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.views.gallery.PhotoSelector;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures (4 a row, square cells) with a "+" cell that picks another picture from the
 * device and a "×" on each picture that removes it. The list mixes remote URLs (set by
 * setImageList) and local paths of newly picked pictures.
 */
public class UploadImageLayout extends ViewGroup {
    private static final int COLUMNS = 4;
    /**
     * 8 dp in pixels, used between cells and to size the remove button.
     */
    private final int gap;
    private final int maxCount;
    private final List<String> imageList = new ArrayList<>();

    public UploadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UploadImageLayout);
        // Upper limit on pictures, 9 unless the znzMaxCount attribute sets another.
        maxCount = a.getInt(R.styleable.UploadImageLayout_znzMaxCount, 9);
        a.recycle();
        // With the list still empty this shows just the add cell, when maxCount is above 0.
        refresh();
    }

    public void setImageList(List<String> list) {
        imageList.clear();
        if (list != null) {
            imageList.addAll(list);
        }
        refresh();
    }

    public List<String> getImageList() {
        // Returns the internal list itself, not a copy.
        return imageList;
    }

    private void refresh() {
        removeAllViews();
        for (int i = 0; i < imageList.size(); i++) {
            final String path = imageList.get(i);
            FrameLayout cell = new FrameLayout(getContext());
            HttpImageView image = new HttpImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.loadRectImage(path);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(getContext());
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setGravity(Gravity.CENTER);
            delete.setBackgroundResource(R.drawable.znz_upload_del);
            // Two and a half gaps: at density 2.0, gap is 16 px and the button 40 px square.
            int size = gap * 5 / 2;
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
            delete.setOnClickListener(v -> {
                // Removes the first entry equal to path, so with duplicate paths the earliest copy
                // goes, whichever cell was tapped.
                imageList.remove(path);
                refresh();
            });
            addView(cell);
        }
        if (imageList.size() < maxCount) {
            TextView add = new TextView(getContext());
            add.setText("+");
            add.setTextSize(30);
            add.setTextColor(getResources().getColor(R.color.znz_text_gray));
            add.setGravity(Gravity.CENTER);
            add.setBackgroundResource(R.drawable.znz_upload_add);
            add.setOnClickListener(v -> pick());
            addView(add);
        }
    }

    private void pick() {
        Context context = getContext();
        // Walks down ContextWrapper layers to reach the Activity that hosts the view, since the
        // selector is given an Activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        PhotoSelector.selectSingle((Activity) context, new IPhotoSelectCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<String> photoList, boolean isVideo) {
                for (String photo : photoList) {
                    // Photos beyond maxCount are dropped.
                    if (imageList.size() < maxCount) {
                        imageList.add(photo);
                    }
                }
                refresh();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError() {
            }
        }, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080, no padding, gap 24 gives (1080 - 72) / 4 = 252 px per cell; pixels
        // left over by the integer division stay unused on the right.
        int cell = (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(Math.max(cell, 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rounds up: 5 children give 2 rows and a height of 2 * 252 + 24 = 528 px.
        int rowCount = (getChildCount() + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, getPaddingTop() + getPaddingBottom() + rowCount * cell + Math.max(rowCount - 1, 0) * gap);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int size = child.getMeasuredWidth();
            // Child i goes to column i % 4 and row i / 4; e.g. i = 5 lands in column 1, row 1, at
            // 276 px from the left and top padding.
            int left = getPaddingLeft() + (i % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (size + gap);
            child.layout(left, top, left + size, top + size);
        }
    }
}
