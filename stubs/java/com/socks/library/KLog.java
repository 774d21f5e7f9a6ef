// Stand-in for the logging library's KLog (com.socks.library): KLog.e(message) through android.util.Log.
package com.socks.library;

import android.util.Log;

public class KLog {
    private static final String TAG = "KLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
