// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: SingleFcmManager's delegate, wrapping it.
package com.m3839.sdk.single;

public class SingleFcmDelegate implements FcmDelegate {

    public final SingleFcmManager manager;

    public SingleFcmDelegate(SingleFcmManager manager) {
        this.manager = manager;
    }
}
