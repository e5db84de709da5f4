/*
 * Static entry point for the platform SDK: initSdk stores the game's init listener and runs
 * LoginManager's start-up, and when that succeeds doInitSuccess either restores a cached login
 * through AccountManager or reports success with a null user. login and switchAccount run
 * AccountManager's login flow; on success they report the user that getUser reads back, then start
 * the anti-addiction check (checkAnit) and the user-status check. The static initListener and
 * loginListener fields are shared by all these callbacks, so initSdk must run first for errors
 * raised later by those checks to reach the game; releaseSDK clears both fields and releases the
 * managers.
 */
package com.m3839.sdk.login;

import android.app.Activity;
import android.text.TextUtils;

import com.m3839.sdk.anti.AntiManager;
import com.m3839.sdk.anti.listener.AntiListener;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.SharedDataUtil;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbInitListener;
import com.m3839.sdk.login.listener.HykbLoginListener;
import com.m3839.sdk.user.UserManager;
import com.m3839.sdk.user.listener.UserListener;

/**
 * 平台SDK入口类。
 */
public class HykbLogin {

    /**
     * Package-visible so LoginManager can answer a repeated init directly. It is set by initSdk,
     * cleared by releaseSDK and checked for null before every use.
     */
    static HykbInitListener initListener;
    /**
     * Set only by login; switchAccount uses its own parameter and never writes this field.
     */
    private static HykbLoginListener loginListener;
    static String TAG = "HykbPlatform";

    /**
     * Restarts anti-addiction monitoring. Any running session is stopped before a new one starts
     * for this activity. Closing the anti dialog and exiting the game are reported as init errors
     * through initListener. A switch-login request runs AccountManager's login with a
     * SwitchLoginTask built from the current init listener.
     */
    public static void checkAnit(final Activity activity) {
        LogUtils.i("", "anti start");
        AntiManager.getInstance().stopAnti();
        AntiManager.getInstance().start(activity, new AntiListener() {
            @Override
            public void onAntiCloseDialogListener() {
                if (initListener != null) {
                    CommonRespCodeBean errorBean = CommonRespCodeBean.errorCloseAntiDialog();
                    initListener.onInitError(errorBean.getCode(), errorBean.getMsg());
                }
            }

            @Override
            public void onAntiExitGameListener() {
                if (initListener != null) {
                    CommonRespCodeBean errorBean = CommonRespCodeBean.errorExitGame();
                    initListener.onInitError(errorBean.getCode(), errorBean.getMsg());
                }
            }

            @Override
            public void onAntiSwitchLoginListener() {
                // The init listener is read when the switch is requested, not when checkAnit was
                // called, so a listener set later by initSdk is used.
                AccountManager.Holder.INSTANCE.login(activity, new SwitchLoginTask(AccountManager.Holder.INSTANCE, getInitListener(), activity));
            }
        });
    }

    /**
     * Decides what initSdk reports after the server-side init has succeeded. A still-valid cached
     * user is logged in again silently with its stored id, nick, type and token. If that succeeds,
     * the anti-addiction and status checks start before onInitSuccess receives the user. If it
     * fails, the cache is cleared and onInitSuccess receives null. Without a valid cache, or if
     * anything throws, init is still reported as a success, only with a null user.
     */
    static void doInitSuccess(final Activity activity, LoginInfo loginInfo) {
        try {
            if (isValidUserCache(loginInfo)) {
                HykbUser user = getUser();

                AccountManager.Holder.INSTANCE.login(activity, user.getUserId(), user.getNick(),
                        user.getType(), user.getToken(), new AccountCallback() {
                            @Override
                            public void onSuccess(int code, String msg) {
                                LogUtils.i(TAG,"onLoginSuccessListener code:" + code + ",msg:" + msg + ",name:" + Thread.currentThread().getName());
                                checkAnit(activity);
                                userStatusCheck(activity);
                                if (initListener != null) {
                                    initListener.onInitSuccess(getUser());
                                }
                            }

                            @Override
                            public void onFailure(CommonRespCodeBean errorBean) {
                                LogUtils.i(TAG, "onLoginFailureListener code:" + errorBean.getCode() + ",msg:" + errorBean.getMsg());
                                // The rejected cached login is dropped before reporting, so the
                                // game sees no user and has to call login itself.
                                SharedDataUtil.clearCache();
                                if (initListener != null) {
                                    initListener.onInitSuccess(null);
                                }
                            }
                        });

            } else {
                SharedDataUtil.clearCache();
                if (initListener != null) {
                    initListener.onInitSuccess(null);
                }
            }
        } catch (Exception  e) {
            // An exception here, for example while rebuilding the cached user, still ends init as
            // a success with no user, so the init listener is not left uncalled.
            if (initListener != null) {
                initListener.onInitSuccess(null);
            }
        }

    }

    public static HykbInitListener getInitListener() {
        return initListener;
    }

    /**
     * Rebuilds the current user from the cached state string. That string is split on '|', and its
     * first three parts go to HykbUser together with the separately stored nick; for a state of
     * "a|b|c", arr is {a, b, c}. The access token is taken from AccountManager's token holder when
     * one exists. Returns null before init has completed or when no state is cached.
     */
    public static HykbUser getUser() {
        HykbUser user = null;
        if (CommonMananger.getInstance().isInitOk()) {
            String userState = SharedDataUtil.getUserState();
            if (!TextUtils.isEmpty(userState)) {
                // String.split takes a regular expression, so the pipe must be escaped; an
                // unescaped "|" would split between every character.
                String[] arr = userState.split("\\|");
                if (arr != null && arr.length > 0) {
                    user = new HykbUser(arr[0], SharedDataUtil.getUserNick(), arr[1], arr[2]);
                    TokenHolder tokenHolder = AccountManager.Holder.INSTANCE.tokenHolder;
                    user.setAccessToken(tokenHolder != null ? ((AccessTokenHolder)tokenHolder).accessToken : null);

                }
            }
        }
        return user;
    }

    /**
     * 初始化平台SDK，结果通过initListener回调。
     *
     * @param context      上下文。
     * @param gameId       游戏在平台的id。
     * @param orientation  游戏横竖屏。
     * @param initListener 初始化的回调。
     */
    public static void initSdk(Activity context, String gameId, int orientation, HykbInitListener initListener) {
        // CommonMananger is given the application context rather than the activity, so the context
        // it keeps is not tied to this activity.
        CommonMananger.getInstance().setContext(context.getApplicationContext());
        CommonMananger.getInstance().setGameId(gameId);
        CommonMananger.getInstance().setOrientation(orientation);
        // Stored before start is called, because LoginManager.start may answer at once through
        // this field when init has already completed.
        HykbLogin.initListener = initListener;

        LogUtils.clearExpired();
        LogUtils.i(TAG, "initSdk");
        LoginManager.Holder.INSTANCE.start(context, new LoginInitCallback() {
            @Override
            public void onInitSuccess(LoginInfo loginInfo) {
                LogUtils.i(TAG, "onInitSuccessListener doInitSuccess");
                // Saved before doInitSuccess because that method may call userStatusCheck, which
                // returns early when the election flag is 0.
                CommonMananger.getInstance().setElection(loginInfo.election);
                doInitSuccess(context, loginInfo);
            }

            @Override
            public void onInitFailure(CommonRespCodeBean errorBean) {
                LogUtils.i(TAG, "onInitFailureListener");
                if (HykbLogin.initListener != null) {
                    HykbLogin.initListener.onInitError(errorBean.getCode(), errorBean.getMsg());
                }
            }
        });
    }

    /**
     * 平台SDK是否初始化完成。
     * 要保证调用本方法前已经调用{@link #initSdk(Activity, String, int, HykbInitListener)}。
     *
     * @return true的时候已经初始化完成，false的时候未完成。
     */
    public static boolean isInitOk() {
        return CommonMananger.getInstance().isInitOk();
    }

    // 判断本地缓存的登录信息是否仍在有效期内
    private static boolean isValidUserCache(LoginInfo loginInfo) {

        // For paid-download installs the expiry check is skipped, and any cached state counts as
        // valid.
        boolean isPayDownload = SharedDataUtil.isPayDownload();
        if (isPayDownload) {
            return SharedDataUtil.getUserState() != null;
        }

        // If validDays is 0 or less, the cache is never valid outside the paid-download case.
        long validDays = loginInfo.validDays;
        if (validDays > 0) {
            long firstTime = SharedDataUtil.getLoginFirstTime();
            // firstTime is in seconds, so the expiry is computed in seconds as well: with
            // validDays = 7 and firstTime = 1,000,000, expireTime = 1,000,000 + 604,800 =
            // 1,604,800.
            long expireTime = firstTime + validDays * 24 * 60 * 60;
            long currentTime = System.currentTimeMillis();
            LogUtils.i(TAG, "validity:" + validDays + ",firstTime:" + firstTime
                    + ",expireTime:" + expireTime + ",currentTime:" + currentTime);
            // Both stored times are scaled to milliseconds to compare with currentTimeMillis. The
            // cache is valid only if a first-login time was recorded, it has not expired and it
            // lies in the past, which also rejects a device clock set earlier than the first
            // login.
            if ((firstTime > 0) && expireTime * 1000 > currentTime && firstTime * 1000 < currentTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * 登录账户。
     * 调用本方法前请先调用{@link #initSdk(Activity, String, int, HykbInitListener)}。
     *
     * @param activity      游戏中当前的activity。
     * @param loginListener 登录回调。
     */
    public static void login(Activity activity, HykbLoginListener loginListener) {
        CommonMananger.getInstance().setContext(activity.getApplicationContext());
        // The callback below reads this static field rather than the parameter, so releaseSDK,
        // which nulls the field, also silences a login that is still in progress.
        HykbLogin.loginListener = loginListener;
        AccountManager.Holder.INSTANCE.login(activity, new AccountCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                if (HykbLogin.loginListener != null) {
                    HykbLogin.loginListener.onLoginFinished(true, code, getUser());
                }
                // The anti-addiction and status checks start only after the game has been given
                // the logged-in user.
                checkAnit(activity);
                userStatusCheck(activity);
            }

            @Override
            public void onFailure(CommonRespCodeBean errorBean) {
                if (HykbLogin.loginListener != null) {
                    HykbLogin.loginListener.onLoginFinished(false, errorBean.getCode(), null);
                }
            }
        });
    }

    /**
     * 注销登录，停止防沉迷并清除缓存。
     *
     * @param activity 游戏中当前的activity。
     */
    public static void logout(Activity activity) {
        // Anti-addiction monitoring is stopped first, ending the check for the departing user
        // before its cached state is removed.
        AntiManager.getInstance().stopAnti();
        SharedDataUtil.clearCache(activity);
    }

    /**
     * 清空回调并释放各模块。
     */
    public static void releaseSDK() {
        // Listeners are nulled before the managers are released, so any callback that arrives
        // afterwards finds nothing to call.
        initListener = null;
        loginListener = null;
        LoginManager.Holder.INSTANCE.reset();
        AccountManager.Holder.INSTANCE.release();
        AntiManager.getInstance().release();
    }

    /**
     * 设置是否输出平台SDK的调试日志。
     *
     * @param isDebug true为调试模式(输出日志)，false为线上模式。
     */
    public static void setDebug(boolean isDebug) {
        LogUtils.setDebug(isDebug);
    }

    /**
     * 切换账号。
     * 调用本方法前请先调用{@link #initSdk(Activity, String, int, HykbInitListener)}。
     *
     * @param activity      游戏中当前的activity。
     * @param loginListener 切换账号后的回调。
     */
    public static void switchAccount(final Activity activity, final HykbLoginListener loginListener) {
        // Unlike login, this method captures the listener from its parameter instead of storing it
        // in loginListener, so releaseSDK does not silence it.
        AccountManager.Holder.INSTANCE.login(activity, new AccountCallback() {

            @Override
            public void onSuccess(int code, String msg) {
                if (loginListener != null) {
                    loginListener.onLoginFinished(true, code, getUser());
                }
                // Reset before checkAnit, so the restarted check begins with a fresh anti token
                // for the new account.
                AntiManager.getInstance().resetAntiToken();
                checkAnit(activity);
                userStatusCheck(activity);
            }

            @Override
            public void onFailure(CommonRespCodeBean errorBean) {
                if (loginListener != null) {
                    loginListener.onLoginFinished(false, errorBean.getCode(), null);
                }
            }
        });
    }

    /**
     * 检测用户状态，状态异常时注销登录。
     *
     */
    public static void userStatusCheck(final Activity activity) {
        // No status check runs when the election flag saved during initSdk is 0.
        if (CommonMananger.getInstance().getElection() == 0) {
            return;
        }
        UserManager.getInstance().start(activity, new UserListener(){

            @Override
            public void onGameExit() {
                CommonRespCodeBean errorBean = CommonRespCodeBean.errorExitGame();
                if (HykbLogin.initListener != null) {
                    HykbLogin.initListener.onInitError(errorBean.getCode(), errorBean.getMsg());
                }
            }

            @Override
            public void onUserStatusError() {
                // A status error only logs the user out locally and sends the game no callback,
                // unlike onGameExit, which is reported as an init error.
                logout(activity);
            }
        });

    }
}
