/*
 * Hosts a banner ad inside a RelativeLayout that also serves as the ad container. The constructor
 * builds the event listener first, then the AdBannerManager that receives it, so the order of
 * construction matters. A load starts only once the code id, width and height have all been set
 * through their setters, and each setter retries load(). When the manager reports success,
 * showBannerAd replaces the container's children with the banner view; on failure the container is
 * emptied. mIsLoaded tracks whether a loaded ad that has not yet been shown is available.
 */
package com.valtaria.gm.view;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.valtaria.gm.manager.AdBannerManager;
import com.valtaria.gm.util.TToast;
import com.valtaria.gm.util.Utils;
import com.lormerio.androidballoon.R;

//Banner广告
public class BannerAdView extends RelativeLayout {
    private static final String TAG = "BannerAd";

    /**
     * Always this view itself, so the ad view is added to and removed from this layout directly.
     */
    private final RelativeLayout mBannerContainer;
    private AdBannerManager mAdBannerManager;
    private GMBannerAdListener mAdBannerListener;
    private boolean mIsLoaded;  // 广告是否加载完成
    private Activity mContext;
    private boolean mIsLoadedAndShow;  // 广告加载完成后是否立即展示

    /**
     * An empty id or a zero size means the value is unset, and load() does nothing until all three
     * are set.
     */
    private String _codeId = "";
    private int _expectedWidth = 0;
    private int _expectedHeight = 0;

    public BannerAdView(Activity context) {
        super(context);
        mContext = context;
        inflate(context, R.layout.feed_view, this);
        Utils.setupLayoutHack(this);
        mBannerContainer = this;

        // Must run before initAdLoader, which passes mAdBannerListener to the manager; in the
        // other order the manager would receive null.
        initListener();                 //广告事件监听器

        // Set before the loader exists so that onAdLoaded shows the ad as soon as it arrives.
        mIsLoadedAndShow = true;

        clearStatus();
        initAdLoader();                 //广告加载
    }

    @Override
    public void requestLayout() {
        super.requestLayout();
        // Each layout request posts a pass to the main thread that measures this view at exactly
        // its current width and height and lays it out at its current bounds, which also measures
        // and positions children such as an added ad view.
        post(new Runnable() {
            @Override
            public void run() {
                measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
                layout(getLeft(), getTop(), getRight(), getBottom());

                Log.d(TAG, "requestLayout：" + getLeft());
                Log.d(TAG, "requestLayout：" + getTop());
                Log.d(TAG, "requestLayout：" + getRight());
                Log.d(TAG, "requestLayout：" + getBottom());
            }
        });
    }

    //加载广告
    public void load() {
        // Runs on the UI thread. For example, setCodeId("x") then setWidth(300) do nothing while
        // the height is 0, and setHeight(150) then loads with x, 300 and 150. Every later setter
        // call starts another load with the new values.
        ThreadHelper.runOnUiThread(() -> {
            if (!TextUtils.isEmpty(_codeId) && _expectedWidth > 0 && _expectedHeight > 0) {
                mAdBannerManager.loadAdWithCallback(_codeId, _expectedWidth, _expectedHeight);
            }
        });
    }

    public void setWidth(int mWidth) {
        Log.d(TAG, "setCodeId = " + _codeId + ", setWidth:" + mWidth);
        _expectedWidth = mWidth;
        load();
    }

    public void setHeight(int mHeight) {
        Log.d(TAG, "setCodeId = " + _codeId + ", setHeight:" + mHeight);
        _expectedHeight = mHeight;
        load();
    }

    public void setCodeId(String codeId) {
        Log.d(TAG, "setCodeId: " + codeId + ", _expectedHeight:" + _expectedHeight);
        _codeId = codeId;
        load();
    }

    //广告加载管理类
    public void initAdLoader() {
        mAdBannerManager = new AdBannerManager(mContext, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                mIsLoaded = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);

                // Clearing the container removes any banner left from an earlier load.
                mBannerContainer.removeAllViews();
                mAdBannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "banner load success ");
                mIsLoaded = true;
                //加载完成立刻展示广告
                if (mIsLoadedAndShow) {
                    showBannerAd();
                }
                mAdBannerManager.printLoadAdInfo();
            }

        }, mAdBannerListener);
    }

    /**
     * 清楚广告和标志位
     */
    private void clearStatus() {
        mIsLoaded = false;
        mBannerContainer.removeAllViews();
    }

    public void initListener() {
        //BannerView 广告触发监听器
        mAdBannerListener = new GMBannerAdListener() {

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                // Marks the ad as used, so showBannerAd refuses to add it again until a new load
                // succeeds.
                mIsLoaded = false;
                if (mAdBannerManager != null) {
                    mAdBannerManager.printShowAdInfo();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                mIsLoaded = false;
            }
        };

    }

    /**
     * 展示广告
     */
    private void showBannerAd() {
        // mIsLoaded is false here when a show is attempted before loading or after the ad was
        // already shown, and a toast is shown instead.
        if (!mIsLoaded || mAdBannerManager == null) {

            TToast.show(mContext, "请先加载广告");
            return;
        }

        // The old view is removed before the ready and null checks, so an expired or missing
        // banner leaves the container empty.
        mBannerContainer.removeAllViews();
        //将广告视图加入容器
        if (mAdBannerManager.getBannerAd() != null) {
            if (!mAdBannerManager.getBannerAd().isReady()) {
                TToast.show(mContext, "广告已经无效，建议重新请求");
                return;
            }

            View adView = mAdBannerManager.getBannerAd().getBannerView();
            if (adView != null) {
                mBannerContainer.addView(adView);
            } else {
                TToast.show(mContext, "请重新加载广告");
            }
        }
    }

}
