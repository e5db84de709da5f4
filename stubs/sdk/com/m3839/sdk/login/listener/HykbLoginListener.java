// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: login results for the game.
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbLoginListener {

    void onLoginFinished(boolean success, int code, HykbUser user);
}
