/*
 * Shows a rewarded video ad that was loaded elsewhere and is held in AppConst.mAdRewardManager,
 * then records how the viewing went. onCreate reads the extras and resets the timing and
 * verification state. It builds the listener and passes the shared manager to showAd, which shows
 * the ad only if it is ready. The callbacks send events through AdHelper.event and post clicks and
 * skips to the server. onRewardVerify sets isVerify, and onRewardedAdClosed combines it with the
 * timestamps and the shown ad's eCPM info into the static rewardEcpm, then finishes.
 */
package com.valtaria.gm;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.google.gson.JsonObject;
import com.valtaria.base.ResponseVo;
import com.valtaria.gm.manager.AdRewardManager;
import com.valtaria.gm.util.TToast;
import com.valtaria.util.ExtrasUtil;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.vo.RewardEcpm;
import com.lormerio.androidballoon.R;

import java.util.Map;

public class RewardVideoActivity extends BaseActivity {

    private static final String TAG = "RewardVideo";
    /**
     * Static result read outside the activity. It is reset to null in onCreate and set only in
     * onRewardedAdClosed, so it stays null when the show fails, the ad is not ready or there is no
     * manager.
     */
    public static RewardEcpm rewardEcpm;
    private AdRewardManager mAdRewardManager;
    private String codeId;
    private boolean mIsLoadedAndShow;
    private String userId;

    private GMRewardedAdListener mGMRewardedAdListener;
    private GMRewardedAdListener mGMRewardedPlayAgainListener;
    private long time;
    /**
     * Millisecond timestamps set on show and on close. Either stays 0 if its callback never fires.
     */
    private long startTime;
    private long endTime;
    /**
     * Latest rewardVerify result. It stays false when no verification arrives before the ad is
     * closed.
     */
    private boolean isVerify;
    private Integer channelId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view);
        Bundle extras = getIntent().getExtras();
        codeId = ExtrasUtil.getString(extras, "codeId");
        userId = ExtrasUtil.getString(extras, "userId");
        channelId = ExtrasUtil.getInt(extras, "channelId");
        startTime = 0;
        endTime = 0;
        isVerify = false;
        time = System.currentTimeMillis();
        // Clears the result of an earlier run, because the static field outlives each activity
        // instance.
        rewardEcpm = null;
        // Must run before showAd, which registers mGMRewardedAdListener; swapping the order would
        // register a null listener.
        initListener();
        Log.d(TAG, "hashCode " + (mAdRewardManager != null ? mAdRewardManager.hashCode() : ""));
        Log.d(TAG, "hashCode " + (AppConst.mAdRewardManager != null ? AppConst.mAdRewardManager.hashCode() : ""));
        // From here this activity holds the shared manager and destroys it in onDestroy.
        mAdRewardManager = AppConst.mAdRewardManager;
        showAd(mAdRewardManager);
    }

    @Override
    public void initAdLoader() {

    }

    @Override
    public void initListener() {
        // 激励视频各种状态的监听器
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG, "onRewardedAdShow");
                startTime = System.currentTimeMillis();
                // Every event is tagged with the manager's extra value, the same value posted as
                // sid to the server. These callbacks assume mAdRewardManager is non-null, which
                // showAd ensures before registering them.
                AdHelper.event(RewardVideoActivity.this, mAdRewardManager.getAdRewardVo().getExtra(), "show");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                // With a null error nothing is sent and the activity is not finished.
                if (adError == null) return;
                Log.d(TAG, "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
                AdHelper.event(RewardVideoActivity.this, mAdRewardManager.getAdRewardVo().getExtra(), "fail");
                // Nothing was shown, so there is no result to publish.
                goToMainActivity();
            }

            /**
             * 视频播放完毕
             */
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
                AdHelper.event(RewardVideoActivity.this, mAdRewardManager.getAdRewardVo().getExtra(), "complete");
            }
            /**
             * 视频播放异常
             */
            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                AdHelper.event(RewardVideoActivity.this, mAdRewardManager.getAdRewardVo().getExtra(), "error");
            }
            /**
             * 广告关闭
             */
            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed");
                AdHelper.event(RewardVideoActivity.this, mAdRewardManager.getAdRewardVo().getExtra(), "close");
                // Paired with startTime; for example, a show at 1000 and a close at 31000 give a
                // 30000 ms span in rewardEcpm.
                endTime = System.currentTimeMillis();
                // Reads the network name, rit id, pre-eCPM and request id of the ad that was
                // actually shown.
                GMAdEcpmInfo msg = mAdRewardManager.getGMRewardAd().getShowEcpm();
                Log.d(TAG, "msg = " + msg.getAdNetworkPlatformName());
                Log.d(TAG, "msg = " + msg.getCustomAdNetworkPlatformName());
                Log.d(TAG, "msg = " + msg.getAdNetworkRitId());
                Log.d(TAG, "msg = " + msg.getPreEcpm());
                Log.d(TAG, "msg = " + msg.getRequestId());
                // The boolean is stored as 1 or 0, so a verified reward gives isVerify 1. The
                // extra value is also stored as sid.
                rewardEcpm = RewardEcpm.builder().isVerify(isVerify ? 1 : 0).startTime(startTime).endTime(endTime)
                        .adn(msg.getAdNetworkPlatformName()).ritId(msg.getAdNetworkRitId())
                        .preEcpm(msg.getPreEcpm()).requestId(msg.getRequestId()).channelId(channelId)
                        .sid(mAdRewardManager.getAdRewardVo().getExtra()).build();
                // Finishes only after rewardEcpm is set, so the result exists once the activity
                // closes.
                goToMainActivity();
            }

            /**
             * 广告的点击回调
             */
            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick");
                JsonObject paramJson = new JsonObject();
                paramJson.addProperty("sid", mAdRewardManager.getAdRewardVo().getExtra());
                // Reports the click with the sid. All callbacks are empty, so the response and any
                // failure are ignored.
                HttpUtil.getInstance().post(RewardVideoActivity.this, "ad/reward/click", paramJson, new HttpCallback() {
                    @Override
                    public void onSuccess(ResponseVo map) {
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                    }

                    @Override
                    public void onFinish(ResponseVo res) {
                    }
                });
            }

            /**
             * 跳过广告
             */
            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
                JsonObject paramJson = new JsonObject();
                paramJson.addProperty("sid", mAdRewardManager.getAdRewardVo().getExtra());
                // Reports a skip the same way as a click; the result is ignored as well.
                HttpUtil.getInstance().post(RewardVideoActivity.this, "ad/reward/skip", paramJson, new HttpCallback() {
                    @Override
                    public void onSuccess(ResponseVo map) {
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                    }

                    @Override
                    public void onFinish(ResponseVo res) {
                    }
                });
            }

            /**
             * 奖励回调 rewardItem 奖励验证结果item
             */
            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // The custom data may be null; then only isVerify is updated and the verify event
                // is sent.
                Map map = rewardItem.getCustomData();
                Logger.d(TAG, "customData:" + map);
                Logger.d(TAG, "" + rewardItem.rewardVerify());
                if (map != null) {
                    // The server-side flag picks the branch. When it is true, reason, error code,
                    // extra and transId are logged. Otherwise only the client-side network name is
                    // checked.
                    Boolean isServerSideVerify = (Boolean) map.get("isGroMoreServerSideVerify");
                    //gromore服务端验证
                    if (isServerSideVerify != null && isServerSideVerify) {
                        boolean rewardVerify = rewardItem.rewardVerify();// true表示给用户发放奖励；false表示不给用户发放奖励
                        Integer reason = (Integer) map.get("reason");
                        if (reason != null) {
                            Logger.d(TAG, "rewardItem，开发者服务器回传的reason，开发者不传时为空");
                        }
                        Integer errorCode = (Integer) map.get("errorCode") ;
                        if (errorCode != null) {
                            String errorMsg = (String) map.get("errorMsg");
                            //gromore服务端验证异常时的错误信息，未发生异常时为0或20000：
                            Logger.d(TAG, "rewardItem, gromore服务端验证异常时的错误信息，未发生异常时为0或20000：errorCode:" + errorCode + ", errMsg: " + errorMsg);
                        }
                        String extra = (String) map.get("gromoreExtra");
                        Logger.d(TAG, "rewardItem, 开发者通过AdSlot传入的extra信息，会透传给媒体的服务器。开发者不传时为空，extra:" + extra);
                        String transId = (String) map.get("transId");
                        Logger.d(TAG, "rewardItem, gromore服务端验证产生的transId，一次广告播放会产生的唯一的transid: " + transId);
                        // eCPM details are logged only for a verified reward; nothing is stored
                        // here.
                        if (rewardVerify) {
                            GMAdEcpmInfo msg = mAdRewardManager.getGMRewardAd().getShowEcpm();
                            Log.d(TAG, "msg = " + msg.getAdNetworkPlatformName());
                            Log.d(TAG, "msg = " + msg.getCustomAdNetworkPlatformName());
                            Log.d(TAG, "msg = " + msg.getPreEcpm());
                            Log.d(TAG, "msg = " + msg.getRequestId());
                        }
                    } else {
                        String adnName = (String) map.get("adnName");
                        if (!TextUtils.isEmpty(adnName)){
                            // Only the adnName "gdt" is handled; any other name logs nothing.
                            switch (adnName){
                                case "gdt" :
                                    Logger.d(TAG, "rewardItem gdt: " + map.get("transId"));
                                    break;
                            }
                        }
                    }
                }
                // Set whatever the map holds. If several verifications arrive, the last one wins,
                // and its value is what onRewardedAdClosed stores.
                isVerify = rewardItem.rewardVerify();
                AdHelper.event(RewardVideoActivity.this, mAdRewardManager.getAdRewardVo().getExtra(), "verify");
                Log.d(TAG, "onRewardVerify");
            }

        };

    }

    private void showAd(AdRewardManager adRewardManager) {
        //展示广告
        if (adRewardManager != null) {
            // An ad that is missing or not ready takes the else branch instead of being shown.
            if (adRewardManager.getGMRewardAd() != null && adRewardManager.getGMRewardAd().isReady()) {
                // The listener is attached before showRewardAd, so the show callback is not
                // missed.
                adRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
                adRewardManager.getGMRewardAd().showRewardAd(this);
                adRewardManager.printShowAdInfo();
            } else {
                // Clears the shared manager so a failed load is not reused. The field still points
                // to it, so onDestroy destroys it as well.
                AppConst.mAdRewardManager = null;
                TToast.show(this, "当前广告加载失败，请稍后再试");
                finish();
            }
        } else {
            // With no manager only a toast appears. The activity stays open and rewardEcpm stays
            // null.
            TToast.show(this, "请先加载广告");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdRewardManager != null) {
            // Releases the shown ad. It runs for every instance that received a manager, whether
            // or not the ad was shown.
            mAdRewardManager.destroy();
        }
    }

    /**
     * 关闭当前页
     */
    private void goToMainActivity() {
        // Only finishes this activity; no other screen is started here.
        finish();
    }
}
