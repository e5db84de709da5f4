/*
 * Shows the launch screen, then talks to the server twice. On create it stores the app's version
 * name in AppConfig, requests the channel settings and makes a tap on the login view sign in with
 * the device's ANDROID_ID. The two requests do not depend on each other. Config values go into
 * static AppConfig fields. A successful login saves the user and token through SessionManager,
 * copies them into AppConfig and starts MainActivity.
 */
package com.valtaria.app;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.valtaria.base.BaseActivity;
import com.valtaria.base.ResponseVo;
import com.valtaria.base.SessionManager;
import com.valtaria.constant.AppConfig;
import com.valtaria.device.AppInfo;
import com.valtaria.util.GsonUtil;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.vo.AdConfigResponse;
import com.valtaria.vo.UserVo;
import com.lormerio.androidballoon.R;

/**
 * The launcher: loads the channel's settings, then signs in with the device's id.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AppConfig.version = AppInfo.getVersionName(this);
        loadConfig();
        findViewById(R.id.login).setOnClickListener(v -> login());
    }

    void loadConfig() {
        HttpUtil.getInstance().post(this, "home/config/get", null, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                JsonObject data = res.getData();
                // appChannel must carry isAd, isYsdk and joinQQGroup. A missing key makes get
                // return null, and the getAs call that follows then throws.
                AppConfig.appChannel = data.getAsJsonObject("appChannel");
                AppConfig.isAd = AppConfig.appChannel.get("isAd").getAsBoolean();
                AppConfig.isYsdk = AppConfig.appChannel.get("isYsdk").getAsBoolean();
                AppConfig.joinQQGroup = AppConfig.appChannel.get("joinQQGroup").getAsString();
                // Interstitial and RewardVideo read their ad unit ids from this parsed adConfig,
                // so it has to be set before either of them runs.
                AppConfig.adConfig = GsonUtil.fromJson(data.get("adConfig"), AdConfigResponse.class);
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish(ResponseVo res) {
            }
        });
    }

    void login() {
        JsonObject param = new JsonObject();
        // The device's ANDROID_ID is the only field sent. The reply's data must hold both a user
        // object and a token string.
        param.addProperty("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        showLoading("登录中");
        HttpUtil.getInstance().post(this, "user/user/login", param, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                UserVo user = GsonUtil.fromJson(res.getData().get("user"), UserVo.class);
                String token = res.getData().get("token").getAsString();
                // The session goes both to preferences, which persist on the device, and to
                // AppConfig, which holds the values for the running process.
                new SessionManager(LoginActivity.this).createLoginSession(user, token);
                AppConfig.token = token;
                AppConfig.uid = String.valueOf(user.getId());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish(ResponseVo res) {
                // Closes the dialog that showLoading opened before the request. It is placed in
                // onFinish rather than onSuccess.
                hideLoading();
            }
        });
    }
}
