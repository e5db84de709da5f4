/*
 * Keeps the signed-in user as JSON and the token in the private "session" preferences file, and
 * parses the user back with Gson.
 */
package com.valtaria.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.valtaria.util.GsonUtil;
import com.valtaria.vo.UserVo;

/**
 * Keeps the signed-in user and token in SharedPreferences.
 */
public class SessionManager {

    private static final String PREF_NAME = "session";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "token";

    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void createLoginSession(UserVo user, String token) {
        // Both keys are written in one edit, so they are stored together. apply updates memory at
        // once and writes to disk in the background.
        pref.edit().putString(KEY_USER, GsonUtil.toJson(user)).putString(KEY_TOKEN, token).apply();
    }

    public UserVo getUser() {
        return GsonUtil.getGson().fromJson(pref.getString(KEY_USER, null), UserVo.class);
    }
}
