// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: account logins. The sign-in page
// (LoginWebDialog) answers a new login; a cached login is accepted as it is.
package com.m3839.sdk.login;

import android.app.Activity;

public class AccountManager {

    public static class Holder {
        public static final AccountManager INSTANCE = new AccountManager();
    }

    public AccountCallback callback;
    public TokenHolder tokenHolder;

    // Shows the sign-in page; its answer reaches callback through tokenHolder.
    public void login(Activity activity, AccountCallback callback) {
        this.callback = callback;
        tokenHolder = new AccessTokenHolder(this);
        LoginWebDialog dialog = new LoginWebDialog();
        dialog.loginManagerRef = new WebLoginListener(this);
        dialog.show(activity);
    }

    // Signs the cached user in again without the page.
    public void login(Activity activity, String userId, String nick, String type, String token, AccountCallback callback) {
        this.callback = callback;
        callback.onSuccess(100, "Login Success");
    }

    public void release() {
        callback = null;
    }
}
