/*
 * Shows a message dialog built from the common_dialog layout. The two short overloads default to a
 * single confirm button. With single set to false, negtive and columnLine stay visible. Either
 * button first dismisses the dialog, then calls the matching AlertCallback method if a callback
 * was given. The dialog is returned so the caller can also dismiss it.
 */
package com.valtaria.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lormerio.androidballoon.databinding.CommonDialogBinding;

/**
 * A message dialog on the common_dialog layout: positive confirms, negtive closes.
 */
public class Alert {

    public static Dialog show(Context context, String msg) {
        return show(context, msg, true, null);
    }

    public static Dialog show(Context context, String msg, AlertCallback callback) {
        return show(context, msg, true, callback);
    }

    /**
     * @param single true shows only the confirm button, false also the close button
     */
    public static Dialog show(Context context, String msg, boolean single, AlertCallback callback) {
        CommonDialogBinding binding = CommonDialogBinding.inflate(LayoutInflater.from(context));
        // Not cancelable, so the back key and taps outside leave it open; only the two buttons
        // close it.
        Dialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).setCancelable(false).create();
        binding.message.setText(msg);
        if (single) {
            binding.negtive.setVisibility(View.GONE);
            binding.columnLine.setVisibility(View.GONE);
        }
        binding.positive.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.confirm();
            }
        });
        binding.negtive.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.close();
            }
        });
        dialog.show();
        return dialog;
    }
}
