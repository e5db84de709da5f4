/*
 * Converts between pixels and dp using the display density; dip2px and px2dip round to nearest, so
 * 10dp at density 1.5 gives 15.5, truncated to 15.
 */
package com.valtaria.util;

import android.content.Context;

public class UIUtils {

    public static float getScreenWidthDp(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
