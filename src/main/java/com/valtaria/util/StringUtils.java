/*
 * Counts null, empty and whitespace-only strings, such as "  ", as blank.
 */
package com.valtaria.util;

public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
