/*
 * Starts InterstitialFullActivity with the interstitial unit id from AppConfig.adConfig as the
 * codeId extra, so the config must have been loaded first.
 */
package com.valtaria.gm;

import android.app.Activity;
import android.content.Intent;

import com.valtaria.constant.AppConfig;

/**
 * Opens the interstitial full-screen ad.
 */
public class Interstitial {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, InterstitialFullActivity.class);
        intent.putExtra("codeId", AppConfig.adConfig.getInterstitial());
        activity.startActivity(intent);
    }
}
