/*
 * Holds one process-wide list of activities in the order they were added, so the last entry counts
 * as the top screen. Nothing here follows the lifecycle: activities must add and remove
 * themselves, and killAllActivity finishes every one still listed.
 */
package com.cyreto.compass.znzlibray.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的界面,最后加入的是当前界面
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 当前(最上层)界面,没有时为null
     */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 关闭所有界面
     */
    public void killAllActivity() {
        // Loops over a copy so a removeActivity call made during finish() cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
