// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the user-status service. It only records
// its state; it reports nothing by itself (a test may call the recorded listener).
package com.m3839.sdk.user;

import android.app.Activity;

import com.m3839.sdk.user.listener.UserListener;

public class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public UserListener listener;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, UserListener listener) {
        this.listener = listener;
    }
}
