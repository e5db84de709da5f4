/*
 * Loads one full-screen interstitial ad for the unit id passed in the "codeId" intent extra and
 * shows it as soon as it is cached. onCreate builds the display listener and the load manager,
 * resets the two flags and starts the load. The cached callback then calls showInterFullAd, which
 * attaches the display listener and shows the ad. Closing the ad or a failed display finishes the
 * activity, and onDestroy releases the manager. mLoadSuccess gates showing and is cleared after
 * each show, so one load yields at most one show.
 */
package com.valtaria.gm;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.valtaria.gm.manager.AdInterstitialFullManager;
import com.valtaria.gm.util.TToast;
import com.valtaria.util.ExtrasUtil;
import com.lormerio.androidballoon.R;

import java.util.Map;

/**
 * 插全屏广告
 */
public class InterstitialFullActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "TTAD";
    /**
     * Being static, the unit id outlives the instance and is overwritten by each onCreate.
     */
    private static String mAdUnitId = "";
    private AdInterstitialFullManager mAdInterstitialFullManager;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;
    private Context mContext;
    /**
     * Set true by the load and cache callbacks, and set false by a failed load or after a show.
     */
    private boolean mLoadSuccess;
    /**
     * When true, the ad is shown automatically once cached; onCreate sets it and nothing here
     * clears it.
     */
    private boolean mIsLoadedAndShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intersitial_full_ad);
        // The base context is kept for toasts raised from the ad callbacks.
        mContext = getBaseContext();

        Bundle data = getIntent().getExtras();
        mAdUnitId = ExtrasUtil.getString(data,"codeId");

        // The listener and manager must exist before loadAdWithCallback, because the load
        // callbacks use the manager and showInterFullAd attaches the listener.
        initListener();
        initAdLoader();
        mLoadSuccess = false;
        mIsLoadedAndShow = true;
        mAdInterstitialFullManager.loadAdWithCallback(mAdUnitId);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {
            @Override
            public void onInterstitialFullShow() {
                Toast.makeText(mContext,"插全屏广告show",Toast.LENGTH_LONG).show();
                Log.d(TAG, "onInterstitialFullShow");
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                Toast.makeText(mContext,"插全屏广告展示失败",Toast.LENGTH_LONG).show();
                Log.d(TAG, "onInterstitialFullShowFail");
                // A failed display and a closed ad both end here, since goToMainActivity only
                // calls finish.
                goToMainActivity();
            }

            @Override
            public void onInterstitialFullClick() {
                Toast.makeText(mContext,"插全屏广告click",Toast.LENGTH_LONG).show();
                Log.d(TAG, "onInterstitialFullClick");
            }

            @Override
            public void onInterstitialFullClosed() {
                Toast.makeText(mContext,"插全屏广告close",Toast.LENGTH_LONG).show();
                Log.d(TAG, "onInterstitialFullClosed");
                goToMainActivity();
            }
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
            }
            @Override
            public void onAdOpened() {
                Toast.makeText(mContext,"插全屏广告onAdOpened",Toast.LENGTH_LONG).show();
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Toast.makeText(mContext,"插全屏广告onAdLeftApplication",Toast.LENGTH_LONG).show();
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customData = rewardItem.getCustomData();
                // The "adnName" entry picks the network; only "gdt" has its transId logged, and
                // any other name just falls through to the general log.
                if (customData != null) {
                    String adnname = (String) customData.get("adnName");
                    switch (adnname) {
                        case "gdt":
                            Log.d(TAG, "rewardItem gdt: " + customData.get("transId"));
                            break;
                    }
                }
                Log.d(TAG, "onRewardVerify");
                TToast.show(InterstitialFullActivity.this, "onRewardVerify！");
            }
        };
    }

    @Override
    public void initAdLoader() {
        mAdInterstitialFullManager = new AdInterstitialFullManager(this, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // On a load failure the activity is not finished; it logs the error code and
                // message and the per-network failure details.
                mLoadSuccess = false;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullAdLoad() {
                // A plain load success only sets the flag; the show waits for the cached callback
                // below.
                mLoadSuccess = true;
                Log.e(TAG, "load interaction ad success ! ");
                TToast.show(mContext, "插全屏加载成功！");
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                mLoadSuccess = true;
                Log.d(TAG, "onFullVideoCached....缓存成功！");
                TToast.show(mContext, "插全屏缓存成功！");
                if (mIsLoadedAndShow) {
                    showInterFullAd();
                }
            }
        });
    }

    private void showInterFullAd() {
        // Three conditions must hold: a load has succeeded since the last show, the manager
        // exists, and its ad object is ready. Each failing branch shows its own toast instead.
        if (mLoadSuccess && mAdInterstitialFullManager != null) {
            if (mAdInterstitialFullManager.getGMInterstitialFullAd() != null && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
                //此处是设置接口以获得奖励
                mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
                mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(this);
                mAdInterstitialFullManager.printShowAdInfo();
                // Clearing the flag means a second call cannot show the same ad again without a
                // new successful load.
                mLoadSuccess = false;
            } else {
                TToast.show(this, "当前广告不满足show的条件");
            }
        } else {
            TToast.show(this, "请先加载广告");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager is released after the activity is torn down; the null check covers the case
        // where it was never created.
        if (mAdInterstitialFullManager != null) {
            mAdInterstitialFullManager.destroy();
        }
    }

    private void goToMainActivity() {
        finish();
    }
}
