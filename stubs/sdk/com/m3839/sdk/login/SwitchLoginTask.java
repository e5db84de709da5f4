// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the login started from the anti-addiction
// dialog's "switch account"; its result goes to the init listener.
package com.m3839.sdk.login;

import android.app.Activity;

import com.m3839.sdk.anti.AntiManager;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.login.listener.HykbInitListener;

public class SwitchLoginTask implements AccountCallback {

    private final AccountManager accountManager;
    private final HykbInitListener initListener;
    private final Activity activity;

    public SwitchLoginTask(AccountManager accountManager, HykbInitListener initListener, Activity activity) {
        this.accountManager = accountManager;
        this.initListener = initListener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg) {
        if (initListener != null) {
            initListener.onSwitchUser(true, code, HykbLogin.getUser());
        }
        AntiManager.getInstance().resetAntiToken();
        HykbLogin.checkAnit(activity);
        HykbLogin.userStatusCheck(activity);
    }

    @Override
    public void onFailure(CommonRespCodeBean errorBean) {
        if (initListener != null) {
            initListener.onInitError(errorBean.getCode(), errorBean.getMsg());
        }
    }
}
