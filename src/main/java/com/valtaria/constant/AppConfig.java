/*
 * Holds process-wide settings as mutable static fields that other classes read and write directly,
 * with no synchronization. They cover switches for logging, ads, the app-store channel and market
 * builds, third-party app ids, the API base URL, and session values such as uid, token and
 * channel. For example, UserActivity reads isAd, adConfig and isYsdk.
 */
package com.valtaria.constant;

import com.google.gson.JsonObject;
import com.valtaria.vo.AdConfigResponse;

public class AppConfig {

    public static boolean isLog = false;

    public static boolean isAct = true;

    /**
     * 是否投放广告
     */
    public static boolean isAd = false;

    /**
     * 是否为应用宝渠道
     */
    public static boolean isYsdk = false;

    /**
     * 是否为市场
     */
    public static boolean isMarket = false;

    public static boolean dev = false;

    public static boolean useStrict = false;

    //GroMore appid
    public static String GM_APP_ID = "";

    public static String WX_APP_ID = "YOUR_WX_APP_ID";

    public static String HYKB_GAME_ID = "YOUR_HYKB_GAME_ID";

    public static String joinQQGroup = "";

    public static String packageName;

    //bugly id
    public static String BUGLY_APP_ID = "";

    //配置信息
    public static JsonObject appChannel;

    //GroMore广告配置
    public static AdConfigResponse adConfig;

    //渠道号
    public static String code;

    //接口相关配置
    public static String URL = "https://api.example/app/";

    public static String uid = "";

    public static String token = "";

    public static String channel = "channel001";

    //版本信息
    public static String version = "";

}
