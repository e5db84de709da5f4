// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: a reward video ad.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.HashMap;
import java.util.Map;

/**
 * A fill reports loaded, then cached; showRewardAd clears the ready flag and covers the activity,
 * and every reward it hands over is verified, with adnName as its only custom data.
 */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;
    private GMRewardedAdLoadCallback mLoadCallback;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMRewardedAdLoadCallback callback) {
        mLoadCallback = callback;
        load();
    }

    @Override
    protected void onLoadResult(AdError error) {
        if (error != null) {
            mLoadCallback.onRewardVideoLoadFail(error);
        } else {
            mLoadCallback.onRewardVideoAdLoad();
            mLoadCallback.onRewardVideoCached();
        }
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /** Covers the activity with the video; it plays through: show, complete, verify, close. */
    public void showRewardAd(Activity activity) {
        mReady = false;
        View view = placeholder(activity, 0xFF6A1B9A);
        view.setOnClickListener(v -> mListener.onRewardClick());
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Map<String, Object> customData = new HashMap<>();
        customData.put("adnName", ADN_NAME);
        mHandler.post(() -> mListener.onRewardedAdShow());
        mHandler.post(() -> mListener.onVideoComplete());
        mHandler.post(() -> mListener.onRewardVerify(new RewardItem(true, customData)));
        mHandler.post(() -> mListener.onRewardedAdClosed());
    }
}
