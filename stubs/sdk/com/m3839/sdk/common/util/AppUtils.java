// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: "kill all processes" only finishes the activity (never the JVM under test).
package com.m3839.sdk.common.util;

import android.app.Activity;

public class AppUtils {

    public static void killAllProcess(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
