package com.valtaria.util;

import com.valtaria.base.ResponseVo;

/**
 * All three are called on the main thread. onFinish always comes last, after onSuccess, a toasted
 * server error, or onFailed.
 */
public interface HttpCallback {

    /**
     * Only for the success code.
     */
    void onSuccess(ResponseVo res);

    /**
     * The request did not reach the server or its answer could not be read.
     */
    void onFailed(Throwable ex);

    /**
     * After every request, never with null.
     */
    void onFinish(ResponseVo res);
}
