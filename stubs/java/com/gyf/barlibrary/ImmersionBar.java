// Stand-in for the status-bar styling library's ImmersionBar (com.gyf.barlibrary): only the
// with(...).transparentStatusBar().keyboardEnable(..).statusBarDarkFont(..).init() chain the app uses,
// applied to the window with the plain platform calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private boolean transparent;
    private boolean keyboard;
    private boolean darkFont;
    private float alpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar transparentStatusBar() {
        transparent = true;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboard = enable;
        return this;
    }

    /** Dark status-bar icons; where the system can't draw them, the bar is tinted black at the given alpha. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        alpha = statusAlpha;
        return this;
    }

    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (keyboard) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Below API 21 this stub stops after the keyboard setting and leaves the status bar
        // unstyled, unlike ImmersionBar, which also makes the bar transparent on Android 4.4 (API
        // 19).
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        int flags = window.getDecorView().getSystemUiVisibility();
        int color = window.getStatusBarColor();
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            color = Color.TRANSPARENT;
        }
        if (darkFont && Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else if (darkFont) {
            color = Color.argb((int) (alpha * 255), 0, 0, 0);
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }
}
