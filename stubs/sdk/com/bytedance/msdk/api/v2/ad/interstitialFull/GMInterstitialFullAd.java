// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: an interstitial full-screen ad.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * A fill reports loaded, then cached; showAd clears the ready flag, covers the activity's content
 * with a box, and posts show, then closed, to the main looper.
 */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener mListener;
    private GMInterstitialFullAdLoadCallback mLoadCallback;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        mLoadCallback = callback;
        load();
    }

    @Override
    protected void onLoadResult(AdError error) {
        if (error != null) {
            mLoadCallback.onInterstitialFullLoadFail(error);
        } else {
            mLoadCallback.onInterstitialFullAdLoad();
            mLoadCallback.onInterstitialFullCached();
        }
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    /** Covers the activity with the ad, then reports show and close on the main looper. */
    public void showAd(Activity activity) {
        mReady = false;
        View view = placeholder(activity, 0xFFE65100);
        view.setOnClickListener(v -> mListener.onInterstitialFullClick());
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mHandler.post(() -> mListener.onInterstitialFullShow());
        mHandler.post(() -> mListener.onInterstitialFullClosed());
    }
}
