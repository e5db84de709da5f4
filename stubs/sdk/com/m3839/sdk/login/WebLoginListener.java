// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: links the sign-in page to its AccountManager.
package com.m3839.sdk.login;

public class WebLoginListener implements LoginWebDialog.LoginManagerRef {

    public final AccountManager accountManager;

    public WebLoginListener(AccountManager accountManager) {
        this.accountManager = accountManager;
    }
}
