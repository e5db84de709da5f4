// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the login module's init result.
package com.m3839.sdk.login;

import com.m3839.sdk.common.bean.CommonRespCodeBean;

public interface LoginInitCallback {

    void onInitSuccess(LoginInfo loginInfo);

    void onInitFailure(CommonRespCodeBean errorBean);
}
