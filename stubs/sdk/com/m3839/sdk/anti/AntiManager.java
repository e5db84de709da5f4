// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the anti-addiction service. It only records
// its state; it reports nothing by itself (a test may call the recorded listener).
package com.m3839.sdk.anti;

import android.app.Activity;

import com.m3839.sdk.anti.listener.AntiListener;

public class AntiManager {

    private static final AntiManager INSTANCE = new AntiManager();

    public boolean running;
    public AntiListener listener;

    public static AntiManager getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, AntiListener listener) {
        this.listener = listener;
        running = true;
    }

    public void stopAnti() {
        running = false;
    }

    // The service's token lives on its side; nothing to reset here.
    public void resetAntiToken() {
    }

    public void release() {
        running = false;
        listener = null;
    }
}
