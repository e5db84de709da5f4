// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: init results for the game.
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbInitListener {

    // user is null when there is no usable cached login.
    void onInitSuccess(HykbUser user);

    void onSwitchUser(boolean bSuccess, int code, HykbUser hykbUser);

    void onInitError(int code, String message);
}
