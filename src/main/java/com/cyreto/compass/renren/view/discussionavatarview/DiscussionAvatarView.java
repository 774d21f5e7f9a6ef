/*
 * Lays out one 30dp circular avatar per URL in a row, each shifted 20dp right of the previous, so
 * neighbours overlap by 10dp. Later views are added later and so are drawn on top of earlier ones.
 */
package com.cyreto.compass.renren.view.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;

/**
 * 参团用户头像：一排相互叠压的圆形头像，后一个压住前一个的一部分
 */
public class DiscussionAvatarView extends FrameLayout {
    private static final int SIZE_DP = 30;
    private static final int STEP_DP = 20;

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initDatas(ArrayList<String> avatarUrls) {
        // Clears earlier avatars, so calling again replaces the row instead of adding to it.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (SIZE_DP * density);
        for (int i = 0; i < avatarUrls.size(); i++) {
            HttpImageView imageView = new HttpImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // With density 2 each avatar is 60px square, and the third one (i = 2) starts 80px
            // from the left edge.
            params.leftMargin = (int) (i * STEP_DP * density);
            addView(imageView, params);
            imageView.loadHeaderImage(avatarUrls.get(i));
        }
    }
}
