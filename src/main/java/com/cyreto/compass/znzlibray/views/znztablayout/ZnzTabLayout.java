package com.cyreto.compass.znzlibray.views.znztablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip of the pager screens; setupWithViewPager takes the tab titles from the pager adapter.
 */
public class ZnzTabLayout extends TabLayout {
    public ZnzTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
