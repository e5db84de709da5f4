// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the sign-in page address.
package com.m3839.sdk.common.helper;

public class URLHelper {

    private static final URLHelper HELPER = new URLHelper();

    public static URLHelper getHelper() {
        return HELPER;
    }

    public String loginH5() {
        return "https://login.example.com/h5";
    }
}
