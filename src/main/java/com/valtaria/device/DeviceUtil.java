/*
 * Gives the width and height in pixels from the display metrics of the context's resources.
 */
package com.valtaria.device;

import android.content.Context;

public class DeviceUtil {

    //屏幕宽度(px)
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    //屏幕高度(px)
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
