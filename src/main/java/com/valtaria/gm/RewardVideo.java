/*
 * Splits a reward video into loading and playing. preLoad puts a new AdRewardManager into
 * AppConst. Its load callback sets isLoad, clears isShow, and passes each event on to the optional
 * caller callback. start marks the video as shown and opens RewardVideoActivity with the reward
 * unit id, the user id and the channel id. The two AppConst flags record whether a loaded video is
 * still unplayed.
 */
package com.valtaria.gm;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.valtaria.constant.AppConfig;
import com.valtaria.gm.manager.AdRewardManager;

/**
 * Loads the reward video into AppConst and opens RewardVideoActivity to play it.
 */
public class RewardVideo {

    private static final String TAG = "RewardVideo";

    //加载激励视频，callback 可为空
    public static void preLoad(Activity activity, final GMRewardedAdLoadCallback callback) {
        AppConst.mAdRewardManager = new AdRewardManager(activity, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "load reward ad error : " + adError.code + ", " + adError.message);
                if (callback != null)
                    callback.onRewardVideoLoadFail(adError);
            }

            @Override
            public void onRewardVideoAdLoad() {
                // A new load resets isShow, so the pair reads "loaded, not yet played" until start
                // runs.
                AppConst.isLoad = true;
                AppConst.isShow = false;
                if (callback != null)
                    callback.onRewardVideoAdLoad();
            }

            @Override
            public void onRewardVideoCached() {
                if (callback != null)
                    callback.onRewardVideoCached();
            }
        });
        AppConst.mAdRewardManager.loadAdWithCallback(AppConfig.adConfig.getReward());
    }

    //播放已加载的激励视频
    public static void start(Activity activity, Integer channelId) {
        // Set before the activity is started, so the loaded video counts as used from this call
        // on.
        AppConst.isShow = true;
        Intent intent = new Intent(activity, RewardVideoActivity.class);
        intent.putExtra("codeId", AppConfig.adConfig.getReward());
        intent.putExtra("userId", AppConfig.uid);
        intent.putExtra("channelId", channelId);
        activity.startActivity(intent);
    }
}
