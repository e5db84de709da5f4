/*
 * Sends JSON requests to the app server and returns each answer on the main thread. post and get
 * both go through request, which runs send on a cached thread pool and posts the outcome to a
 * main-looper Handler. send opens the connection with ten-second timeouts and the token, uid,
 * channel and version headers read from AppConfig at call time. It writes a UTF-8 JSON body when
 * there is one and parses the whole reply into a ResponseVo. On the main thread a code of SUCCESS
 * goes to onSuccess, any other code becomes a toast, and an exception goes to onFailed; in each of
 * these branches onFinish runs last.
 */
package com.valtaria.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.valtaria.base.ResponseVo;
import com.valtaria.constant.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the app server at AppConfig.URL on a background thread and answers on the main thread.
 */
public class HttpUtil {

    /**
     * Compared with the code field inside the JSON answer, not with the HTTP status.
     */
    public static final int SUCCESS = 200;

    private static final HttpUtil INSTANCE = new HttpUtil();

    /**
     * A cached pool gives concurrent requests their own threads, so callbacks arrive in completion
     * order, not call order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HttpUtil getInstance() {
        return INSTANCE;
    }

    public void post(Context context, String path, Object body, HttpCallback callback) {
        // A null body still sends "{}", so every POST carries a JSON object and the Content-Type
        // header, while get passes null and send writes no body.
        request(context, "POST", path, body == null ? "{}" : GsonUtil.toJson(body), callback);
    }

    public void get(Context context, String path, HttpCallback callback) {
        request(context, "GET", path, null, callback);
    }

    private void request(Context context, String method, String path, String body, HttpCallback callback) {
        // Only the application context is kept, so the queued task holds no reference to the
        // calling activity when it later shows the toast.
        Context app = context.getApplicationContext();
        executor.execute(() -> {
            try {
                ResponseVo res = send(method, path, body);
                handler.post(() -> {
                    if (res.getCode() == SUCCESS) {
                        callback.onSuccess(res);
                    } else {
                        Toast.makeText(app, res.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    callback.onFinish(res);
                });
            } catch (Exception e) {
                handler.post(() -> {
                    callback.onFailed(e);
                    // String.valueOf turns a null exception message into "null", and code -1 marks
                    // that no server answer exists.
                    callback.onFinish(new ResponseVo(-1, String.valueOf(e.getMessage()), null));
                });
            }
        });
    }

    private ResponseVo send(String method, String path, String body) throws Exception {
        // Paths are relative to AppConfig.URL, with or without a leading slash.
        URL url = new URL(AppConfig.URL + (path.startsWith("/") ? path.substring(1) : path));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestProperty("token", AppConfig.token);
            conn.setRequestProperty("uid", AppConfig.uid);
            conn.setRequestProperty("channel", AppConfig.channel);
            conn.setRequestProperty("version", AppConfig.version);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getInputStream throws for an HTTP error status such as 404 or 500, so those reach
            // onFailed; only a readable body reaches the code check in request.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                // Decoding after all chunks are collected keeps multi-byte UTF-8 characters whole
                // even when they straddle two 4096-byte reads.
                return GsonUtil.getGson().fromJson(buf.toString("UTF-8"), ResponseVo.class);
            }
        } finally {
            // Runs whether parsing succeeded or threw, so each connection is released.
            conn.disconnect();
        }
    }
}
