package com.valtaria.util;

import android.os.Bundle;

/**
 * Reads intent extras; a missing bundle or key gives null.
 */
public class ExtrasUtil {

    public static String getString(Bundle extras, String key) {
        return extras == null ? null : extras.getString(key);
    }

    public static Integer getInt(Bundle extras, String key) {
        if (extras == null) {
            return null;
        }
        Object value = extras.get(key);
        // A value of another type, such as a Long or the string "3", also gives null.
        return value instanceof Integer ? (Integer) value : null;
    }
}
