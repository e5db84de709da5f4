// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: result of a native (feed) ad load.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface GMNativeAdLoadCallback {
    void onAdLoadedFail(AdError adError);

    void onAdLoaded();
}
