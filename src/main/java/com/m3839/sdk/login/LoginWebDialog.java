/*
 * Web dialog for account login. getUrl builds the login page address from the configured
 * orientation and game id. Page events are routed back to the AccountManager reached by casting
 * loginManagerRef to WebLoginListener. Both the back key and the close event dismiss the dialog
 * and report a login-cancel failure to the pending AccountCallback. A login callback is passed on
 * to the account's AccessTokenHolder.
 */
package com.m3839.sdk.login;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.dialog.AbstractWebDialog;
import com.m3839.sdk.common.helper.URLHelper;

public class LoginWebDialog extends AbstractWebDialog {

    public interface LoginManagerRef {}

    public LoginManagerRef loginManagerRef;

    @Override
    public String getUrl() {
        return URLHelper.getHelper().loginH5() + "?orientaion=" +
                CommonMananger.getInstance().getOrientation() + "&gid=" +
                CommonMananger.getInstance().getGameId() + "&key=YOUR_CLIENT_KEY&version=1.1.0.0";
    }

    @Override
    public void onKeyCodeBackListener() {
        super.onKeyCodeBackListener();
        dismiss();
        if (loginManagerRef != null) {
            AccountCallback callback = ((WebLoginListener) loginManagerRef).accountManager.callback;
            if (callback != null) {
                callback.onFailure(CommonRespCodeBean.errorLoginCancel());
            }
        }
    }

    @Override
    public void onLoginCallback(String type, int code, String result) {
        super.onLoginCallback(type, code, result);
        // Only code 100 dismisses the dialog, but every callback, whatever its code, is still
        // passed to the token holder.
        if(code == 100){
            dismiss();
        }
        if (loginManagerRef != null){
            ((AccessTokenHolder) ((WebLoginListener) loginManagerRef).accountManager.tokenHolder)
                .handleCallback(type, code, result);
        }
    }

    @Override
    public void onLoginClose() {
        super.onLoginClose();
        dismiss();
        if (loginManagerRef != null) {
            AccountCallback callback = ((WebLoginListener) loginManagerRef).accountManager.callback;
            if (callback != null) {
                callback.onFailure(CommonRespCodeBean.errorLoginCancel());
            }
        }
    }
}
