/*
 * Base of the app's screens: it wraps DialogHelper's loading dialog and offers a tap debounce
 * through singleClick.
 */
package com.valtaria.base;

import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.valtaria.helper.DialogHelper;

public class BaseActivity extends AppCompatActivity {

    //两次点击的最短间隔
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Elapsed-realtime of the last accepted tap. A value of 0 means no tap yet, so the first call
     * always passes.
     */
    private long lastClickTime;

    public void showLoading() {
        DialogHelper.showLoading(this, "加载中");
    }

    public void showLoading(String msg) {
        DialogHelper.showLoading(this, msg);
    }

    public void showLoading(String msg, int millis) {
        DialogHelper.showLoading(this, msg, millis);
    }

    public void hideLoading() {
        DialogHelper.hideLoading(this);
    }

    /**
     * false when called again within CLICK_INTERVAL, so a repeated tap is dropped.
     */
    public boolean singleClick() {
        long now = SystemClock.elapsedRealtime();
        // With an interval of 1000, a tap accepted at 5000 makes a call at 5600 return false
        // without updating lastClickTime, so a call at 6000 passes again.
        if (lastClickTime != 0 && now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
