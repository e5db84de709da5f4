/*
 * Wraps one banner GMBannerAd. The constructor stores the activity, the load callback and the ad
 * listener. loadAdWithCallback creates a fresh ad for the unit, attaches the listener and loads it
 * at the given size in dp. The print methods log the ad's eCPM or its load error. getBannerAd
 * returns null until a load has run, and the print methods need one too.
 */
package com.valtaria.gm.manager;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Loads a banner ad; the caller adds getBannerAd().getBannerView() to its container.
 */
public class AdBannerManager {

    private static final String TAG = "AdBannerManager";

    private final Activity mActivity;
    private final GMBannerAdLoadCallback mGMBannerAdLoadCallback;
    private final GMBannerAdListener mGMBannerAdListener;
    private GMBannerAd mBannerViewAd;

    public AdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener listener) {
        mActivity = activity;
        mGMBannerAdLoadCallback = loadCallback;
        mGMBannerAdListener = listener;
    }

    public GMBannerAd getBannerAd() {
        return mBannerViewAd;
    }

    public void loadAdWithCallback(String adUnitId, int widthDp, int heightDp) {
        // Each call builds a new ad object, so a later load replaces the ad that getBannerAd
        // returned before.
        mBannerViewAd = new GMBannerAd(mActivity, adUnitId);
        mBannerViewAd.setAdBannerListener(mGMBannerAdListener);
        mBannerViewAd.loadAd(widthDp, heightDp, mGMBannerAdLoadCallback);
    }

    public void printLoadAdInfo() {
        Logger.d(TAG, "banner loaded: " + mBannerViewAd.getShowEcpm());
    }

    public void printLoadFailAdnInfo() {
        Logger.d(TAG, "banner load fail: " + mBannerViewAd.getLoadError());
    }

    public void printShowAdInfo() {
        Logger.d(TAG, "banner shown: " + mBannerViewAd.getShowEcpm());
    }
}
