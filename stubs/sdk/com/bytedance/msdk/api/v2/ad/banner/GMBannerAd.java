// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: a banner ad.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * loadAd keeps the size and callback, then loads through the base class; after a fill
 * getBannerView builds one box at that size and returns that same box on later calls, and before a
 * fill it returns null.
 */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener mListener;
    private GMBannerAdLoadCallback mLoadCallback;
    private int mWidthDp;
    private int mHeightDp;
    private TextView mBannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(int widthDp, int heightDp, GMBannerAdLoadCallback callback) {
        mWidthDp = widthDp;
        mHeightDp = heightDp;
        mLoadCallback = callback;
        load();
    }

    @Override
    protected void onLoadResult(AdError error) {
        if (error != null) {
            mLoadCallback.onAdFailedToLoad(error);
        } else {
            mLoadCallback.onAdLoaded();
        }
    }

    /** The banner's view; it reports onAdShow when it is attached to a window. */
    public View getBannerView() {
        if (!mReady) {
            return null;
        }
        if (mBannerView == null) {
            mBannerView = placeholder(mContext, 0xFF3949AB);
            mBannerView.setLayoutParams(new ViewGroup.LayoutParams(
                    UIUtils.dip2px(mContext, mWidthDp), UIUtils.dip2px(mContext, mHeightDp)));
            mBannerView.setOnClickListener(v -> mListener.onAdClicked());
            mBannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    mListener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return mBannerView;
    }
}
