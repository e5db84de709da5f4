// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: turns the sign-in page's answer into the
// cached user. The page's result is JSON: on code 100
// {"userId":"10001","nick":"玩家","type":"1","token":"t","accessToken":"a","payDownload":false},
// on any other code optionally {"msg":"..."} (else the code's known message).
package com.m3839.sdk.login;

import com.google.gson.Gson;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.SharedDataUtil;

public class AccessTokenHolder implements TokenHolder {

    private static class Result {
        String userId;
        String nick;
        String type;
        String token;
        String accessToken;
        boolean payDownload;
        String msg;
    }

    private final AccountManager accountManager;
    public String accessToken;

    public AccessTokenHolder(AccountManager accountManager) {
        this.accountManager = accountManager;
    }

    public void handleCallback(String type, int code, String result) {
        LogUtils.i(HykbLogin.TAG, "page callback type:" + type + ",code:" + code);
        Result r = new Gson().fromJson(result, Result.class);
        if (r == null) {
            r = new Result();
        }
        AccountCallback callback = accountManager.callback;
        if (code != 100) {
            if (callback != null) {
                callback.onFailure(new CommonRespCodeBean(code, r.msg != null ? r.msg : CommonRespCodeBean.msgOf(code)));
            }
            return;
        }
        accessToken = r.accessToken;
        SharedDataUtil.saveUser(r.userId, r.type, r.token, r.nick, r.payDownload);
        if (callback != null) {
            callback.onSuccess(code, "Login Success");
        }
    }
}
