/*
 * Starts the login SDK in single-game anti-addiction mode and turns its init and switch-user
 * callbacks into numeric codes for the game's UnionFcmListener. init reads activity and fcmParam,
 * so both public fields must be set before it is called. A null fcmListener just drops the codes.
 * The shared instance comes from Holder, and login results return through FcmLoginListener objects
 * built on this instance.
 */
package com.m3839.sdk.single;

import android.app.Activity;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.dialog.NetworkBadDialog;
import com.m3839.sdk.common.enumerate.AntiEnvEnum;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbInitListener;
import com.m3839.sdk.single.ui.FcmLoginPolicyDialogFragment;

/**
 * Single-game anti-addiction entry point that passes login results to the game through
 * fcmListener. Login callbacks reach this class through FcmLoginListener and SingleFcmDelegate,
 * which are given this instance.
 */
public class SingleFcmManager implements FcmView {

    public Activity activity;
    public UnionFcmParam fcmParam;
    public FcmHelper helper;
    public UnionFcmListener fcmListener;
    public FcmLoginPolicyDialogFragment loginPolicyDialog;
    public NetworkBadDialog networkBadDialog;

    /**
     * Built during field initialisation, so the delegate receives this manager before the
     * constructor body has run.
     */
    public final FcmDelegate delegate = new SingleFcmDelegate(this);

    /**
     * INSTANCE is created when Holder is first accessed, and JVM class initialisation makes that
     * creation happen once.
     */
    public static class Holder {
        public static final SingleFcmManager INSTANCE = new SingleFcmManager();
    }

    // Initializes the login SDK in single-game anti-addiction mode
    public void init() {
        // Set before initSdk, so the common layer is already in single mode when any init callback
        // arrives.
        CommonMananger.getInstance().setAntiEnvEnum(AntiEnvEnum.SINGLE);
        HykbLogin.initSdk(activity, fcmParam.getGameId(), fcmParam.getOrientation(), new HykbInitListener() {
            @Override
            public void onInitSuccess(HykbUser user) {
                // No user after init means no session yet, so a login is started. A returned user
                // is reported as code 100, and the policy dialog is closed if one exists.
                if (user == null) {
                    HykbLogin.login(activity, new FcmLoginListener(SingleFcmManager.this));
                } else {
                    notifyFcm(100, "Login Success");
                    if (loginPolicyDialog != null) {
                        loginPolicyDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSwitchUser(boolean bSuccess, int code, HykbUser hykbUser) {
                // A switch is a login: its result goes to the game as a login's does.
                new FcmLoginListener(SingleFcmManager.this).onLoginFinished(bSuccess, code, hykbUser);
            }

            @Override
            public void onInitError(int code, String message) {
                // Codes 1102 and 2005 both reach the game as 2005. Code 2006 starts a fresh login
                // instead of being reported. Any other code passes through unchanged.
                if (1102 == code || 2005 == code) {
                    notifyFcm(2005, "Exit Game");
                } else if (2006 == code) {
                    HykbLogin.login(activity, new FcmLoginListener(SingleFcmManager.this));
                } else {
                    if (fcmListener != null) {
                        fcmListener.onFcm(code, message);
                    }
                }
            }
        });
    }

    public void notifyFcm(int code, String msg) {
        if (fcmListener != null) {
            fcmListener.onFcm(code, msg);
        }
    }

    @Override
    public boolean isFinishing() {
        return false;
    }

    @Override
    public void showNetworkBadDialog() {
    }
}
