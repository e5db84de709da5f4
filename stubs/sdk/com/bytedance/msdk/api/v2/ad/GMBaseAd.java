// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: what every ad object shares.
// An ad loads on the main looper: an empty unit id fails, any other is filled at a fixed price.
package com.bytedance.msdk.api.v2.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.UUID;

public abstract class GMBaseAd {
    public static final String ADN_NAME = "standin";
    public static final String PRE_ECPM = "1000";

    protected final Context mContext;
    protected final String mAdUnitId;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected boolean mReady;
    private AdError mLoadError;
    private GMAdEcpmInfo mEcpmInfo;

    protected GMBaseAd(Context context, String adUnitId) {
        mContext = context;
        mAdUnitId = adUnitId;
    }

    /** Answers through onLoadResult on the main looper: null when filled, else the error. */
    protected void load() {
        // Any non-empty unit id fills without a network request here, unlike GroMore, which asks
        // its ad networks and can fail for other reasons.
        mHandler.post(() -> {
            if (TextUtils.isEmpty(mAdUnitId)) {
                mLoadError = new AdError(-1, "ad unit id is empty");
            } else {
                mEcpmInfo = new GMAdEcpmInfo(ADN_NAME, "", mAdUnitId, PRE_ECPM, UUID.randomUUID().toString());
                mReady = true;
            }
            onLoadResult(mLoadError);
        });
    }

    protected abstract void onLoadResult(AdError error);

    public boolean isReady() {
        return mReady;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return mEcpmInfo;
    }

    public AdError getLoadError() {
        return mLoadError;
    }

    public void destroy() {
        mReady = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    /** The ad's creative: a plain coloured box saying "广告". */
    protected static TextView placeholder(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
