// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: repeated-call guard.
package com.m3839.sdk.common.util;

import android.os.SystemClock;

public class ConditionUtils {

    private static long lastTime;

    // True when called again within 800 ms of the previous call.
    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastTime != 0 && now - lastTime < 800;
        lastTime = now;
        return fast;
    }
}
