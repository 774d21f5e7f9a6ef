/*
 * Saves the application context in a static field at startup, so code without its own Context,
 * such as DataManager, can reach it.
 */
package com.cyreto.compass.znzlibray;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口,保存全局的应用上下文
 */
public class ZnzApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
