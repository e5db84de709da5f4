// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the login cache in SharedPreferences.
package com.m3839.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.m3839.sdk.common.CommonMananger;

public class SharedDataUtil {

    private static final String NAME = "hykb_login";
    // "id|type|token"
    private static final String USER_STATE = "user_state";
    private static final String USER_NICK = "user_nick";
    // seconds
    private static final String LOGIN_FIRST_TIME = "login_first_time";
    private static final String PAY_DOWNLOAD = "pay_download";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(CommonMananger.getInstance().getContext());
    }

    // Caches a user signed in on the page; the login time starts the cache's valid days.
    public static void saveUser(String id, String type, String token, String nick, boolean payDownload) {
        prefs().edit()
                .putString(USER_STATE, id + "|" + type + "|" + token)
                .putString(USER_NICK, nick)
                .putLong(LOGIN_FIRST_TIME, System.currentTimeMillis() / 1000)
                .putBoolean(PAY_DOWNLOAD, payDownload)
                .apply();
    }

    public static String getUserState() {
        return prefs().getString(USER_STATE, null);
    }

    public static String getUserNick() {
        return prefs().getString(USER_NICK, null);
    }

    public static long getLoginFirstTime() {
        return prefs().getLong(LOGIN_FIRST_TIME, 0);
    }

    public static boolean isPayDownload() {
        return prefs().getBoolean(PAY_DOWNLOAD, false);
    }

    public static void clearCache() {
        clearCache(CommonMananger.getInstance().getContext());
    }

    public static void clearCache(Context context) {
        prefs(context).edit().clear().apply();
    }
}
