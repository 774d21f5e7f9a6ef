/*
 * Switches fragments in one container by hiding the last shown one and showing or adding the
 * target, remembering the shown fragment between calls.
 */
package com.cyreto.compass.znzlibray.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 在同一容器里切换Fragment:隐藏当前的,显示(必要时先添加)目标
 */
public class FragmentUtil {
    public Fragment mContent;

    public void switchContent(Fragment to, int containerId, FragmentManager fragmentManager) {
        if (mContent == to) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mContent != null) {
            transaction.hide(mContent);
        }
        // An already-added fragment is only shown, so its views and state survive the switch.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(containerId, to);
        }
        // Commits even after the activity saved its state; such a change can be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss();
        mContent = to;
    }

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        fragmentManager.beginTransaction().add(containerId, fragment).commit();
    }
}
