/*
 * Runs the login module's start-up for HykbLogin.initSdk. start checks that at least one of the
 * login, pay or anti config files is present and that the network is up, answers at once when init
 * has already completed, and otherwise hands control to DefaultLoginFlow. The flow reports back
 * through the LoginEvents methods. These store the LoginInfo and forward success or failure to the
 * initCallback passed to start, or show the maintenance or network dialogs. activity and
 * initCallback are set by start and cleared by reset.
 */
package com.m3839.sdk.login;

import android.app.Activity;
import android.view.View;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.base.AbstractManager;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.dialog.NetworkBadDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.AssetsUtils;
import com.m3839.sdk.common.util.ConditionUtils;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.NetworkUtils;
import com.m3839.sdk.common.util.ToastUtil;

/**
 * 登录模块的初始化管理。
 */
public class LoginManager extends AbstractManager implements LoginEvents {

    /**
     * Holder-class singleton: INSTANCE is created when Holder is first used, and class
     * initialization guarantees it is created only once.
     */
    public static class Holder {
        public static final LoginManager INSTANCE = new LoginManager();
    }

    public LoginInitCallback initCallback;
    public LoginInfo loginInfo;
    /**
     * The flow receives this manager so it can report back through the LoginEvents methods below.
     */
    public LoginFlow flow = new DefaultLoginFlow(this);

    /**
     * Static accessor for the inherited activity field, so inner listeners can reach it through
     * the manager.
     */
    public static Activity getActivity(LoginManager manager) {
        return manager.activity;
    }

    @Override
    public void showMaintenance(LoginInfo loginInfo){
        MaintenanceDialog dialog = new MaintenanceDialog();
        dialog.setTitle("维护公告").setContent(loginInfo.notice).setConfirm("退出游戏")
                .show(activity);
        // The listener is attached after show. It is read only when the confirm button is clicked,
        // and it reports a maintenance failure before MaintenanceDialog kills the process.
        dialog.listener = new MaintenanceDialog.Listener() {
            @Override
            public void onKillClick() {
                if (initCallback != null) {
                    CommonRespCodeBean respCodeBean = CommonRespCodeBean.errorInitMaintenance();
                    initCallback.onInitFailure(respCodeBean);
                }
            }
        };
    }

    @Override
    public void showNetworkBadDialog() {
        NetworkBadDialog networkBadDialog = new NetworkBadDialog();
        networkBadDialog.setOnConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (initCallback != null) {
                    CommonRespCodeBean errorBean = CommonRespCodeBean.errorExitGame();
                    initCallback.onInitFailure(errorBean);
                }
                // The failure is reported before the processes are killed, because nothing runs
                // after that.
                AppUtils.killAllProcess(getActivity(LoginManager.this));
            }
        });

        networkBadDialog.show(activity);
    }

    public void start(Activity activity, LoginInitCallback initCallback) {
        this.activity = activity;
        this.initCallback = initCallback;

        // 一个配置文件都没有时提示并返回
        boolean hasConfig = AssetsUtils.hasConfig(activity, "hykb_login.ini")
                || AssetsUtils.hasConfig(activity, "hykb_pay.ini")
                || AssetsUtils.hasConfig(activity, "hykb_anti.ini");
        // With no config file at all, start returns after a toast without calling initCallback, so
        // the game receives neither success nor error.
        if (!hasConfig) {

            ToastUtil.showToast("找不到该功能的配置文件，请查看SDK的接入文档");
            return;
        }

        boolean isConnected = NetworkUtils.isConnected(activity);
        if (!isConnected) {
            // When offline, start both shows the dialog and reports a network error right away.
            showNetworkBadDialog();
            CommonRespCodeBean errorBean = CommonRespCodeBean.errorNetwork();
            initCallback.onInitFailure(errorBean);
            return;
        }

        // A repeated start after a completed init skips the flow and doInitSuccess, and reports
        // the cached user (or null) straight to HykbLogin's listener instead of through
        // initCallback.
        if (CommonMananger.getInstance().isInitOk()) {

            LogUtils.i(HykbLogin.TAG, "onInitedListener");
            if (HykbLogin.initListener != null) {
                HykbLogin.initListener.onInitSuccess(HykbLogin.getUser());
            }
            return;
        }

        ((DefaultLoginFlow)flow).start();
    }

    @Override
    public void onInitSuccess(LoginInfo loginInfo) {
        // Stored before forwarding, so loginInfo is already set when the callback runs.
        this.loginInfo = loginInfo;
        if (initCallback != null) {
            initCallback.onInitSuccess(loginInfo);
        }
    }

    @Override
    public void onInitFailure(int code, String msg) {
        if (initCallback != null) {
            CommonRespCodeBean errorBean = new CommonRespCodeBean(code, msg);
            initCallback.onInitFailure(errorBean);
        }

        // 初始化失败，弹窗提示
        if (code != 1007 && !ConditionUtils.isFastDoubleClick()) {
            // The dialog is shown only for codes other than 1007, and only when ConditionUtils
            // does not report a fast double click, so rapid repeated failures do not stack
            // dialogs.
            showNetworkBadDialog();
        }

    }

    /**
     * Only the activity and callback are dropped; flow and loginInfo keep their values.
     */
    public void reset() {
        activity = null;
        initCallback = null;
    }

}
