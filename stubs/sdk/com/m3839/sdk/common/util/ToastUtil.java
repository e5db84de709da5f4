// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: toasts on the SDK's stored context.
package com.m3839.sdk.common.util;

import android.widget.Toast;

import com.m3839.sdk.common.CommonMananger;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(CommonMananger.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
