/*
 * Keeps ad containers sized after their content changes. setupLayoutHack watches a ViewGroup for
 * children added or removed. On each change it posts a re-measure and a re-layout at the group's
 * current bounds.
 */
package com.valtaria.gm.util;

import android.view.View;
import android.view.ViewGroup;

public class Utils {

    /**
     * Lays the group out again at its size after an ad view is added to or removed from it.
     */
    public static void setupLayoutHack(final View view) {
        // A view that is not a ViewGroup has no children to watch, so nothing is set up for it.
        if (!(view instanceof ViewGroup))
            return;
        ((ViewGroup) view).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                relayout(view);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                relayout(view);
            }
        });
    }

    private static void relayout(final View view) {
        // Posted, so it runs on a later pass of the main loop rather than inside the add or
        // remove. EXACTLY specs at the current width and height keep the size, and layout reuses
        // the current edges.
        view.post(new Runnable() {
            @Override
            public void run() {
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            }
        });
    }
}
