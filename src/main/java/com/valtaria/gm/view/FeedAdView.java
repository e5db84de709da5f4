/*
 * Shows one native feed ad inside the feed_container of the feed_view layout it inflates. The
 * caller sets the unit id and the expected size, then calls init. init clears the container,
 * creates a GMNativeAd and loads it at that size. On success the ad's express view replaces the
 * container's contents; on failure the error is logged and the container stays empty. Setters
 * called after init only apply to the next init.
 */
package com.valtaria.gm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.lormerio.androidballoon.R;

//信息流广告：setCodeId/setWidth/setHeight（dp）后调用 init
public class FeedAdView extends RelativeLayout {

    private static final String TAG = "FeedAd";

    private final RelativeLayout mFeedContainer;
    private GMNativeAd mGMNativeAd;

    private String _codeId = "";
    private int _expectedWidth = 0;
    private int _expectedHeight = 0;

    public FeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.feed_view, this);
        mFeedContainer = findViewById(R.id.feed_container);
    }

    public void setCodeId(String codeId) {
        _codeId = codeId;
    }

    public void setWidth(int mWidth) {
        _expectedWidth = mWidth;
    }

    public void setHeight(int mHeight) {
        _expectedHeight = mHeight;
    }

    //加载广告，加载完成后展示
    public void init() {
        mFeedContainer.removeAllViews();
        mGMNativeAd = new GMNativeAd(getContext(), _codeId);
        mGMNativeAd.loadAd(_expectedWidth, _expectedHeight, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoadedFail(AdError adError) {
                Log.e(TAG, "load feed ad error : " + adError.code + ", " + adError.message);
                mFeedContainer.removeAllViews();
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "feed load success " + mGMNativeAd.getShowEcpm());
                mFeedContainer.removeAllViews();
                // The container is cleared again before adding, so only the newest express view
                // stays in it.
                mFeedContainer.addView(mGMNativeAd.getExpressView());
            }
        });
    }
}
