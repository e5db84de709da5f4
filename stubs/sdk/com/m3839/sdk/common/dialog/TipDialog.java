// Stand-in for the 4399 sign-in SDK (com.m3839.sdk), which no registry serves: a title/content/confirm notice.
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/** Shown with the class's simple name as fragment tag; the confirm is the positive button. */
public class TipDialog extends DialogFragment {

    private String title;
    private String content;
    private String confirm;
    private View.OnClickListener confirmListener;

    public TipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    // Called before the dialog is built; subclasses set their listeners here.
    public void initUI() {
    }

    public void show(Activity activity) {
        show(((FragmentActivity) activity).getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        initUI();
        return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(content)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (confirmListener != null) {
                            confirmListener.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                }).create();
    }
}
