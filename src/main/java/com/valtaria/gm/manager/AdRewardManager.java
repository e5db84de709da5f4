/*
 * Loads a reward video in two steps. First it asks the server for a reward session at
 * ad/reward/get and keeps it as an AdRewardVo. Only on success does it create the GMRewardAd and
 * load it with the caller's callback. When no session comes back, that same callback gets
 * onRewardVideoLoadFail built from the reply's code and message. A server failure and an ad
 * failure therefore reach the caller the same way. Both getters return null until their step has
 * run.
 */
package com.valtaria.gm.manager;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.valtaria.base.ResponseVo;
import com.valtaria.util.GsonUtil;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.vo.AdRewardVo;

/**
 * Loads a reward video: first the server's reward session (ad/reward/get), then the ad.
 */
public class AdRewardManager {

    private static final String TAG = "AdRewardManager";

    private final Activity mActivity;
    private final GMRewardedAdLoadCallback mGMRewardedAdLoadCallback;
    private GMRewardAd mGMRewardAd;
    private AdRewardVo mAdRewardVo;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        mActivity = activity;
        mGMRewardedAdLoadCallback = loadCallback;
    }

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    public AdRewardVo getAdRewardVo() {
        return mAdRewardVo;
    }

    public void loadAdWithCallback(final String adUnitId) {
        HttpUtil.getInstance().post(mActivity, "ad/reward/get", null, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                // The session is stored before the ad load starts. This is what lets onFinish tell
                // a successful reply from a failed one.
                mAdRewardVo = GsonUtil.fromJson(res.getData().get("reward"), AdRewardVo.class);
                mGMRewardAd = new GMRewardAd(mActivity, adUnitId);
                mGMRewardAd.loadAd(mGMRewardedAdLoadCallback);
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish(ResponseVo res) {
                // 无会话则无法加载广告
                if (mAdRewardVo == null)
                    mGMRewardedAdLoadCallback.onRewardVideoLoadFail(new AdError(res.getCode(), res.getMessage()));
            }
        });
    }

    public void printShowAdInfo() {
        // Needs both a loaded ad and a session; the session's extra value is logged as the sid.
        Logger.d(TAG, "reward shown: " + mGMRewardAd.getShowEcpm() + ", sid=" + mAdRewardVo.getExtra());
    }

    public void destroy() {
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
        }
    }
}
