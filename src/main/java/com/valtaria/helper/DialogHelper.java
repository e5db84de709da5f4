/*
 * Static helpers that show dialogs from an Activity. The loading helpers show a LoadingDialog
 * fragment under the tag "loading" and schedule its dismissal on a main-looper Handler, and
 * hideLoading finds a dialog by that same tag. The other three build a non-cancelable AlertDialog
 * from a layout, resize its window after show() and give it a transparent background.
 */
package com.valtaria.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valtaria.device.DeviceUtil;
import com.valtaria.widget.LoadingDialog;
import com.lormerio.androidballoon.R;

public class DialogHelper {
    /**
     * Shared by all calls, so every delayed dismissal runs on the main thread.
     */
    private static final Handler mHandler = new Handler(Looper.getMainLooper());


    public static void showLoading(final Context context, String msg) {
        // The context must be an AppCompatActivity, because any other Context makes this cast
        // throw.
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        LoadingDialog progress = LoadingDialog.newInstance(msg);
        progress.show(fm, "loading");
        // The dialog closes itself after 10000 ms. The timer is never cancelled and closes only
        // this dialog, never a later "loading" dialog shown in the meantime.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progress.isAdded())
                    progress.dismissAllowingStateLoss();
            }
        }, 10000);
    }

    /**
     * Same as the other showLoading, but the dialog closes after millis milliseconds instead of
     * 10000.
     */
    public static void showLoading(final Context context, String msg, int millis) {
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        LoadingDialog progress = LoadingDialog.newInstance(msg);
        progress.show(fm, "loading");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progress.isAdded())
                    progress.dismissAllowingStateLoss();
            }
        }, millis);
    }

    public static void hideLoading(Context context) {
        try {
            FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
            // If several dialogs share the "loading" tag, only the one returned here is dismissed,
            // and the others stay until their own timers fire.
            Fragment fragment = fm.findFragmentByTag("loading");
            if (fragment != null) {
                DialogFragment loading = (DialogFragment) fragment;
                loading.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Dialog showPrivacy(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy, null);
        Dialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .show();

        // The size is applied after show(), by changing the attributes of the dialog that is
        // already on screen.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Integer math multiplies before dividing. With a DeviceUtil.getWidth of 1080 and a
        // getHeight of 2340, the dialog is 864 by 1404.
        params.width = DeviceUtil.getWidth(activity) * 4 / 5;
        params.height = DeviceUtil.getHeight(activity) * 3 / 5;
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }


    public static Dialog showArticle(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_article, null);
        Dialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Uses the same four-fifths by three-fifths sizing as showPrivacy.
        params.width = DeviceUtil.getWidth(activity) * 4 / 5;
        params.height = DeviceUtil.getHeight(activity) * 3 / 5;
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }


    public static Dialog showProgressBar(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
        Dialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setCancelable(false)
                .show();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DeviceUtil.getWidth(activity) * 4 / 5;
        // Only the width is set here, so the height stays as the window had it, and the dialog is
        // centered vertically.
        params.gravity = Gravity.CENTER_VERTICAL;
        dialog.getWindow().setAttributes(params);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

}
