/*
 * Tip dialog whose confirm button dismisses it, notifies the optional Listener and then kills all
 * app processes, so leaving the game is the only action it offers.
 */
package com.m3839.sdk.login;

import android.view.View;

import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;

public class MaintenanceDialog extends TipDialog {

    public interface Listener {
        void onKillClick();
    }
    public Listener listener;

    @Override
    public void initUI() {
        super.initUI();
        setOnConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // Called before the kill, so the owner can report the failure while the
                    // process is still alive.
                    listener.onKillClick();
                }
                AppUtils.killAllProcess(getActivity());
            }
        });
    }

}
