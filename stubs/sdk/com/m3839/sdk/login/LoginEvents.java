// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: what the login flow reports.
package com.m3839.sdk.login;

public interface LoginEvents {

    void showMaintenance(LoginInfo loginInfo);

    void showNetworkBadDialog();

    void onInitSuccess(LoginInfo loginInfo);

    void onInitFailure(int code, String msg);
}
