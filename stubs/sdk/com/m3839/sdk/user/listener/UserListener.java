// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: what the user-status service reports.
package com.m3839.sdk.user.listener;

public interface UserListener {

    void onGameExit();

    void onUserStatusError();
}
