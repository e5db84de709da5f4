// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: what the anti-addiction service reports.
package com.m3839.sdk.anti.listener;

public interface AntiListener {

    void onAntiCloseDialogListener();

    void onAntiExitGameListener();

    void onAntiSwitchLoginListener();
}
