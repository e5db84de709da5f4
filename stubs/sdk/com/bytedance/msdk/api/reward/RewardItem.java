// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which no registry serves: the result of a reward verification.
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final boolean rewardVerify;
    private final Map<String, Object> customData;

    public RewardItem(boolean rewardVerify, Map<String, Object> customData) {
        this.rewardVerify = rewardVerify;
        this.customData = customData;
    }

    public boolean rewardVerify() {
        return rewardVerify;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}
