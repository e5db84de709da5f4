// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the SDK's asset config files (key=value).
package com.m3839.sdk.common.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AssetsUtils {

    public static boolean hasConfig(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // The file's keys, or none when it cannot be read.
    public static Properties readConfig(Context context, String name) {
        Properties config = new Properties();
        try (InputStream in = context.getAssets().open(name)) {
            config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.i("AssetsUtils", "no " + name);
        }
        return config;
    }
}
