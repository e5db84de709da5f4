// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: a native (feed) ad drawn by the SDK.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * After a fill, each getExpressView call builds a new frame at the loadAd size, converted from dp,
 * around a full-size box; before a fill it returns null.
 */
public class GMNativeAd extends GMBaseAd {
    private GMNativeAdLoadCallback mLoadCallback;
    private int mWidthDp;
    private int mHeightDp;

    public GMNativeAd(Context context, String adUnitId) {
        super(context, adUnitId);
    }

    public void loadAd(int widthDp, int heightDp, GMNativeAdLoadCallback callback) {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
        mLoadCallback = callback;
        load();
    }

    @Override
    protected void onLoadResult(AdError error) {
        if (error != null) {
            mLoadCallback.onAdLoadedFail(error);
        } else {
            mLoadCallback.onAdLoaded();
        }
    }

    /** The rendered ad at the requested size, or null before it loads. */
    public View getExpressView() {
        if (!mReady) {
            return null;
        }
        TTNativeAdView adView = new TTNativeAdView(mContext);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                UIUtils.dip2px(mContext, mWidthDp), UIUtils.dip2px(mContext, mHeightDp)));
        adView.addView(placeholder(mContext, 0xFF00796B), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return adView;
    }
}
