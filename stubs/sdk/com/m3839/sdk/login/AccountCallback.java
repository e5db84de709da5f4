// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: one account login's result.
package com.m3839.sdk.login;

import com.m3839.sdk.common.bean.CommonRespCodeBean;

public interface AccountCallback {

    void onSuccess(int code, String msg);

    void onFailure(CommonRespCodeBean errorBean);
}
