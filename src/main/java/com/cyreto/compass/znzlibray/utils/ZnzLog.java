/*
 * Writes a message at error level under the fixed tag ZnzLog.
 */
package com.cyreto.compass.znzlibray.utils;

import android.util.Log;

public class ZnzLog {

    public static void e(String msg) {
        Log.e("ZnzLog", msg);
    }
}
