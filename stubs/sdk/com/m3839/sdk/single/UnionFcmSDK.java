// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the single-game anti-addiction entry.
package com.m3839.sdk.single;

import android.app.Activity;

import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;

public class UnionFcmSDK {

    public static void initSDK(Activity activity, UnionFcmParam param, UnionFcmListener listener) {
        SingleFcmManager manager = SingleFcmManager.Holder.INSTANCE;
        manager.activity = activity;
        manager.fcmParam = param;
        manager.fcmListener = listener;
        manager.init();
    }

    public static HykbUser getUser() {
        return HykbLogin.getUser();
    }
}
