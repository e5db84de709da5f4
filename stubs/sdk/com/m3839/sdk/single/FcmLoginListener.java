// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: passes a login result to SingleFcmManager
// (1102 and 2005 become 2005, as in its init).
package com.m3839.sdk.single;

import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbLoginListener;

public class FcmLoginListener implements HykbLoginListener {

    private final SingleFcmManager manager;

    public FcmLoginListener(SingleFcmManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLoginFinished(boolean success, int code, HykbUser user) {
        if (success) {
            manager.notifyFcm(100, "Login Success");
        } else if (1102 == code || 2005 == code) {
            manager.notifyFcm(2005, "Exit Game");
        } else {
            manager.notifyFcm(code, CommonRespCodeBean.msgOf(code));
        }
    }
}
