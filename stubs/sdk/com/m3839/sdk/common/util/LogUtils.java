// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: debug logging to logcat.
package com.m3839.sdk.common.util;

import android.util.Log;

public class LogUtils {

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    // Logs go to logcat only, so no stored log can expire.
    public static void clearExpired() {
    }
}
