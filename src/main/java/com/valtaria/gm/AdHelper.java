/*
 * Sends two kinds of reports to the server without waiting for a result. Tracking points send a
 * code and a name to ad/trace/add. Reward-video events send a sid and an event to ad/reward/event.
 * Both build a small JSON body and go through one private post, so the caller learns nothing of
 * the reply.
 */
package com.valtaria.gm;

import android.content.Context;

import com.google.gson.JsonObject;
import com.valtaria.base.ResponseVo;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;

/**
 * Reports ad actions to the app server; the answers are not used.
 */
public class AdHelper {

    //埋点
    public static void trace(Context context, String code, String name) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("code", code);
        paramJson.addProperty("name", name);
        post(context, "ad/trace/add", paramJson);
    }

    //激励视频事件
    public static void event(Context context, String sid, String event) {
        JsonObject paramJson = new JsonObject();
        paramJson.addProperty("sid", sid);
        paramJson.addProperty("event", event);
        post(context, "ad/reward/event", paramJson);
    }

    private static void post(Context context, String path, JsonObject paramJson) {
        // All three callbacks are empty, so success, failure and finish are all ignored.
        HttpUtil.getInstance().post(context, path, paramJson, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
            }

            @Override
            public void onFailed(Throwable ex) {
            }

            @Override
            public void onFinish(ResponseVo res) {
            }
        });
    }
}
