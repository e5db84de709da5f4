package com.valtaria.gm;

import com.valtaria.gm.manager.AdRewardManager;

/**
 * The reward video shared between the screen that loads it and RewardVideoActivity.
 */
public class AppConst {

    //点击时是否等待预加载的广告
    public static boolean preload = false;

    //激励视频已加载
    public static boolean isLoad = false;

    //已加载的激励视频已播放
    public static boolean isShow = false;

    /**
     * Replaced by each RewardVideo.preLoad call; null until the first one.
     */
    public static AdRewardManager mAdRewardManager;
}
