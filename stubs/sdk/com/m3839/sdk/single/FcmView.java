// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: what SingleFcmManager answers for its screen.
package com.m3839.sdk.single;

public interface FcmView {

    boolean isFinishing();

    void showNetworkBadDialog();
}
