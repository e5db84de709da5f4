// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: the sign-in page. No page is loaded: the
// dialog shows getUrl(), and whoever plays the page (a test, a launcher) calls onLoginCallback /
// onLoginClose / onKeyCodeBackListener on it. Shown with the class's simple name as fragment tag.
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class AbstractWebDialog extends DialogFragment {

    public abstract String getUrl();

    // The back key.
    public void onKeyCodeBackListener() {
    }

    // The page's answer; see AccessTokenHolder for the result format.
    public void onLoginCallback(String type, int code, String result) {
    }

    // The page's close button.
    public void onLoginClose() {
    }

    public void show(Activity activity) {
        show(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle("登录").setMessage(getUrl())
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onLoginClose();
                    }
                }).create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        onKeyCodeBackListener();
    }
}
