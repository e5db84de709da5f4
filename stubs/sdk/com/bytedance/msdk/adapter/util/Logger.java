// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: debug log.
package com.bytedance.msdk.adapter.util;

import android.util.Log;

public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
