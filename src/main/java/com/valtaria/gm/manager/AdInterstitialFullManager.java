/*
 * Wraps one full-screen interstitial GMInterstitialFullAd. loadAdWithCallback creates it for a
 * unit id and loads it with the stored callback, and the getter hands it out for showing. The
 * print methods log its eCPM or load error, and destroy releases it. The ad exists only after a
 * load call, so the getter returns null before that and the print methods need a load first.
 */
package com.valtaria.gm.manager;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Loads an interstitial full-screen ad.
 */
public class AdInterstitialFullManager {

    private static final String TAG = "AdInterstitialFull";

    private final Activity mActivity;
    private final GMInterstitialFullAdLoadCallback mGMInterstitialFullAdLoadCallback;
    private GMInterstitialFullAd mGMInterstitialFullAd;

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        mActivity = activity;
        mGMInterstitialFullAdLoadCallback = loadCallback;
    }

    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mGMInterstitialFullAd;
    }

    public void loadAdWithCallback(String adUnitId) {
        mGMInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mGMInterstitialFullAd.loadAd(mGMInterstitialFullAdLoadCallback);
    }

    public void printLoadAdInfo() {
        Logger.d(TAG, "interstitial loaded: " + mGMInterstitialFullAd.getShowEcpm());
    }

    public void printLoadFailAdnInfo() {
        Logger.d(TAG, "interstitial load fail: " + mGMInterstitialFullAd.getLoadError());
    }

    public void printShowAdInfo() {
        Logger.d(TAG, "interstitial shown: " + mGMInterstitialFullAd.getShowEcpm());
    }

    public void destroy() {
        // This null check is the only one here, so destroy also works when no load was ever made.
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
        }
    }
}
