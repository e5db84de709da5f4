/*
 * Runs the home screen: it shows the signed-in user, the gold and energy balances, and a
 * red-packet rain in which each opened gift clears a level; when ads are on, it also shows feed
 * ads, a banner and reward dialogs. load() fetches the balances from home/redPacket/get on every
 * resume and after some rain and dialog actions. A bubble tap or a cleared level goes through
 * preCheck, and server success opens one of five dialog layouts; playBubble, playRecharge and
 * playCorrect route to play, which starts a reward video once AppConst reports it loaded. After a
 * video, RewardVideoActivity leaves a RewardEcpm in a static field, which onResume consumes once
 * by posting it to ad/reward/ecpm and filling the result dialog.
 */
package com.valtaria.app;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonObject;
import com.m3839.sdk.single.UnionFcmListener;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.valtaria.base.BaseActivity;
import com.valtaria.base.ResponseVo;
import com.valtaria.base.SessionManager;
import com.valtaria.constant.AppConfig;
import com.valtaria.device.DeviceUtil;
import com.valtaria.gm.AdHelper;
import com.valtaria.gm.AppConst;
import com.valtaria.gm.Interstitial;
import com.valtaria.gm.RewardVideo;
import com.valtaria.gm.RewardVideoActivity;
import com.valtaria.gm.manager.AdBannerManager;
import com.valtaria.gm.util.TToast;
import com.valtaria.gm.view.FeedAdView;
import com.valtaria.helper.GlideCircleTransform;
import com.valtaria.redpacket.BoxInfo;
import com.valtaria.redpacket.BoxPrizeBean;
import com.valtaria.redpacket.RedPacketViewHelper;
import com.valtaria.util.Alert;
import com.valtaria.util.AlertCallback;
import com.valtaria.util.GsonUtil;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.util.UIUtils;
import com.valtaria.vo.AccountVo;
import com.valtaria.vo.EcpmResponse;
import com.valtaria.vo.RewardEcpm;
import com.valtaria.vo.UserScoreVo;
import com.valtaria.vo.UserVo;
import com.lormerio.androidballoon.R;
import com.tencent.bugly.opengame.crashreport.CrashReport;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseActivity, which supplies the showLoading, hideLoading and singleClick calls used
 * throughout.
 */
public class MainActivity extends BaseActivity {

    /**
     * Created in init; its stored user fills the avatar, nickname and UID header.
     */
    SessionManager session;

    private GMBannerAdListener mAdBannerListener;//banner 监听
    private AdBannerManager mAdBannerManager;
    private FrameLayout mBannerContainer;
    private String mAdUnitId; //广告样式id

    /**
     * True between a banner load success and the next show or show failure; showBannerAd refuses
     * to attach a banner while it is false.
     */
    private boolean mIsLoaded;
    /**
     * Set before the first banner load, so onAdLoaded attaches the banner as soon as it arrives.
     */
    private boolean mIsLoadedAndShow;

    private static final String TAG = "MainActivity";
    /**
     * Time of the last back press that showed the exit toast; starting at 0 puts the first press
     * outside the two-second window.
     */
    private long exitTime = 0;

    /**
     * Channel ids go to ad/reward/preCheck and to the reward video, and preCheck maps each one to
     * its dialog; ad/reward/ecpm reports channel 1 back for the energy dialog.
     */
    private static final Integer AD_RECHARGE_ID = 1;//补充能量ID
    static final Integer AD_GOLD_ID = 2;//正确答案得金币

    private static final Integer AD_BUBBLE_ID = 3;//气泡红包

    /**
     * Static, so the level number survives recreation of this activity within the process;
     * onCreate reads it and each opened gift in rain raises it by one.
     */
    public static int counter = 1;

    /**
     * Created at the end of onCreate, so rain and onDestroy depend on onCreate having completed.
     */
    RedPacketViewHelper mRedPacketViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // init runs before the click bindings because it reveals the ad-related views and starts
        // the ad loads; the bindings attach listeners whether or not those views were made
        // visible.
        init();
        bindClick();
        bindBubbleClick();
        TextView textView = findViewById(R.id.textView);
        textView.setText("第" + counter + "关");
        mRedPacketViewHelper =  new RedPacketViewHelper(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances are fetched again on every resume, so they reflect changes made in the user or
        // account screens or by a finished reward video.
        load();

        // The reward video screen leaves its result in this static field; null means no video has
        // finished since the last resume.
        RewardEcpm rewardEcpm = RewardVideoActivity.rewardEcpm;
        Log.d(TAG, GsonUtil.toJson(rewardEcpm));
        if(rewardEcpm == null)
            return;

        //发送服务端进行金币加发
        RewardVideoActivity.rewardEcpm = null;
        // The static hand-off is cleared before the request is sent, so a later resume cannot post
        // the same reward twice, even if this request fails.
        showLoading("奖励中");
        HttpUtil.getInstance().post(this, "ad/reward/ecpm", rewardEcpm, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                JsonObject data = res.getData();

                try {
                    // Parsing and every step after it share one try, so a missing reward object
                    // only prints a stack trace. Channel 1, the same value as AD_RECHARGE_ID,
                    // opens the energy dialog; any other channel opens the gold dialog.
                    EcpmResponse ecpmResponse = GsonUtil.fromJson(data.get("reward"), EcpmResponse.class);
                    //赠送体力
                    if (ecpmResponse.getChannelId() == 1)
                        showDialog(dialog_type_energy);
                    else
                        showDialog(dialog_type_gold);

                    // An interstitial starts only when the server sends exactly 1; the null check
                    // comes first so the comparison never unboxes null.
                    if(ecpmResponse.getShowInterstitial() != null && ecpmResponse.getShowInterstitial() == 1)
                        Interstitial.start(MainActivity.this);

                    // When the server includes a user score, its message is shown through Alert.
                    UserScoreVo userScoreVo = ecpmResponse.getUserScore();
                    if(userScoreVo != null)
                        Alert.show(MainActivity.this, userScoreVo.getMessage());

                    //赋值
                    if (dialog != null) {
                        //时间
                        TextView time = dialog.findViewById(R.id.dialog_time);
                        // dialog is the one showDialog opened just above; each view lookup is
                        // checked because not every dialog layout contains the time and gold
                        // views.
                        if (time != null)
                            time.setText(ecpmResponse.getCreateDate());

                        //金币
                        TextView gold = dialog.findViewById(R.id.dialog_gold);
                        // The amount is truncated toward zero with no decimals, so a reward of
                        // 12.9 shows as +12.
                        if (gold != null)
                            gold.setText("+" + ecpmResponse.getRewardAmount().setScale(0, RoundingMode.DOWN).toPlainString());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(ResponseVo res) {
                // Hides the loading view opened before the request; onFailed adds no handling of
                // its own.
                hideLoading();
            }

            @Override
            public void onFailed(Throwable ex) {
            }
        });
    }

    /**
     * Fills the user header from the session, starts the UnionFcm SDK when AppConfig.isYsdk is
     * set, and when ads are on reveals the balance and bubble views and starts the feed and banner
     * ads.
     */
    void init() {
        //查询当前用户
        session = new SessionManager(this);
        UserVo user = session.getUser();

        //头像
        ImageView avatar = findViewById(R.id.avatar);
        // Glide loads the avatar asynchronously and crops it to a circle before setting it.
        Glide.with(this).load(user.getAvatar()).transform(new GlideCircleTransform()).into(avatar);

        //昵称
        TextView nickname = findViewById(R.id.nickname);
        nickname.setText(user.getNickname());

        //uid
        TextView uid = findViewById(R.id.uid);
        uid.setText("UID:" + user.getId());

        //如果是应用宝包则初始化防沉迷
        if (AppConfig.isYsdk) {
            try {
                // Initialised with the configured game id and orientation 1; anything thrown
                // during initialisation is caught, so the home screen still opens.
                UnionFcmSDK.initSDK(
                        this,
                        new UnionFcmParam.Builder()
                                .setGameId(AppConfig.HYKB_GAME_ID)
                                .setOrientation(1)
                                .build(),
                        new UnionFcmListener() {
                            @Override
                            public void onFcm(int code, String message) {
                                System.out.println(code);
                                System.out.println(message);
                                // Code 100 fetches the SDK user and code 2005 closes this activity
                                // at once. Any other code shows the SDK message: confirming closes
                                // the activity, and closing the alert keeps it open.
                                if (code == 100) {
                                    UnionFcmSDK.getUser();
                                } else if (2005 == code) {
                                    finish();
                                } else {
                                    Alert.show(MainActivity.this, message, new AlertCallback() {
                                        @Override
                                        public void confirm() {
                                            finish();
                                        }

                                        @Override
                                        public void close() {

                                        }
                                    });
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //开启广告则展示广告组件。并且如果是应用宝则不展示主界面金币
        if (AppConfig.isAd) {
            // Gold and the red-packet bubble stay hidden when isYsdk is set; energy and the
            // recharge bubble show whenever ads are on.
            if (AppConfig.isYsdk == false) {
                findViewById(R.id.mainGold).setVisibility(View.VISIBLE);
                findViewById(R.id.redpacketBubble).setVisibility(View.VISIBLE);
            }
            findViewById(R.id.energy).setVisibility(View.VISIBLE);
            findViewById(R.id.rechargeBubble).setVisibility(View.VISIBLE);

            try {
                // The feed ad width is the screen width in dp minus 30, so a 392 dp screen gives
                // 362. Any failure goes to the crash reporter instead of stopping init.
                FeedAdView feedAdView = findViewById(R.id.mainFeedAd);
                feedAdView.setCodeId(AppConfig.adConfig.getFeed());
                int screenWidth = (int) UIUtils.getScreenWidthDp(this);
                feedAdView.setWidth(screenWidth - 30);
                feedAdView.setHeight(225);
                feedAdView.setBackgroundResource(R.drawable.feed_shape);
                feedAdView.setGravity(14);
                feedAdView.setVisibility(View.VISIBLE);
                feedAdView.init();
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }

            try {
                mIsLoadedAndShow = true;
                mBannerContainer = findViewById(R.id.banner_container);
                mBannerContainer.setVisibility(View.VISIBLE);
                mAdUnitId = AppConfig.adConfig.getBanner();
                // initListener must run before initAdLoader, because initAdLoader passes
                // mAdBannerListener to the AdBannerManager constructor and would otherwise pass
                // null.
                initListener();
                initAdLoader();
                // Requests a banner as wide as the width DeviceUtil reports and 90 high; the
                // result arrives in the load callback built in initAdLoader.
                mAdBannerManager.loadAdWithCallback(mAdUnitId, DeviceUtil.getWidth(this), 90);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }

    }

    /**
     * Posts with no body and writes the returned gold and energy into the header; it runs on
     * resume, after a rain request finishes and when a dialog closes with reload.
     */
    void load() {
        HttpUtil.getInstance().post(this, "home/redPacket/get", null, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                JsonObject data = res.getData();
                AccountVo accountVo = GsonUtil.fromJson(data.get("account"), AccountVo.class);

                //金币
                TextView gold = findViewById(R.id.mainGold);
                // A fractional balance shows its whole part.
                gold.setText(accountVo.getGold().setScale(0, RoundingMode.DOWN).toPlainString());

                //能量
                TextView energy = findViewById(R.id.energy);
                // Energy uses the same truncation, so 7.6 shows as 7.
                energy.setText(accountVo.getEnergy().setScale(0, RoundingMode.DOWN).toPlainString());

                Log.d(TAG, "success");
            }

            @Override
            public void onFinish(ResponseVo res) {
                Log.d(TAG, "finish");
            }

            @Override
            public void onFailed(Throwable ex) {
            }
        });
    }

    void bindClick() {
        //用户跳转
        FlexboxLayout flexboxLayout = findViewById(R.id.user);
        // Tapping the user block opens UserActivity; returning from it triggers onResume here,
        // which fetches the balances again.
        flexboxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, UserActivity.class);
                startActivity(intent);
            }
        });

        //金币
        TextView mainGold = findViewById(R.id.mainGold);
        // The gold count opens AccountActivity; it is visible only when ads are on and isYsdk is
        // not set.
        mainGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, AccountActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Both bubbles only start a server check: the reward dialog opens only if ad/reward/preCheck
     * succeeds, and the trace event is logged whether or not the check passes.
     */
    void bindBubbleClick() {
        //气泡点击红包
        ImageView redpacketBubble = findViewById(R.id.redpacketBubble);
        redpacketBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When singleClick returns false the tap is dropped, so rapid taps do not start
                // several checks.
                if (!singleClick())
                    return;
                preCheck(AD_BUBBLE_ID);
                AdHelper.trace(MainActivity.this, "click_bubble", "点击气泡红包");
            }
        });

        //充值点击
        ImageView rechargeBubble = findViewById(R.id.rechargeBubble);
        rechargeBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //重复校验
                if (!singleClick())
                    return;

                preCheck(AD_RECHARGE_ID);
                AdHelper.trace(MainActivity.this, "click_energy", "点击补充体力");
            }
        });
    }

    //红包雨点击事件
    public void start(final View view) {
        // Asks the server whether another rain may start, and only a true result starts one;
        // onFinish refreshes the balances and hides any loading view either way.
        HttpUtil.getInstance().post(this, "home/redPacket/next", null, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                JsonObject data = res.getData();
                Boolean result = data.get("result").getAsBoolean();
                if (result)
                    rain(view);
            }

            @Override
            public void onFinish(ResponseVo res) {
                load();
                hideLoading();
            }

            @Override
            public void onFailed(Throwable ex) {
            }
        });
    }

    //红包雨
    public void rain(final View view) {
        // The trigger view stays disabled until endRain fires, so a second rain cannot start over
        // a running one; any leftover rain is ended first.
        view.setEnabled(false);
        mRedPacketViewHelper.endGiftRain();
        // The new rain is posted 500 ms later through the window's decor view, after the end call
        // above.
        getWindow().getDecorView().postDelayed(() -> {
            List<BoxInfo> infoList = new ArrayList<>();
            // Builds 32 boxes with award ids 0 to 31 and voucher text made from each index.
            for (int i = 0; i < 32; i++) {
                BoxInfo boxInfo = new BoxInfo();
                boxInfo.setAwardId(i);
                boxInfo.setVoucher("ice " + i);
                infoList.add(boxInfo);
            }
            mRedPacketViewHelper.launchGiftRainRocket(0, infoList, new RedPacketViewHelper.GiftRainListener() {
                @Override
                public void startLaunch() {

                }

                @Override
                public void startRain() {

                }

                @Override
                public void openGift(BoxPrizeBean boxPrizeBean) {
                    // Opening any gift clears the level: the static counter and its label go up by
                    // one, and the rain ends at once.
                    counter = counter + 1;
                    TextView textView = findViewById(R.id.textView);
                    textView.setText("第" + counter + "关");
                    mRedPacketViewHelper.endGiftRain();
                    showLoading("目标达成");
                    // A one-second timer with a one-second interval keeps the loading view up for
                    // about a second before onFinish runs.
                    new CountDownTimer(1000, 1000) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            hideLoading();
                            // With ads on and isYsdk not set, the gold reward goes through
                            // preCheck; otherwise a congratulation alert with empty button
                            // handlers is shown.
                            if (AppConfig.isAd && AppConfig.isYsdk == false)
                                preCheck(AD_GOLD_ID);
                            else {
                                Alert.show(MainActivity.this, "恭喜，闯关成功！", new AlertCallback() {
                                    @Override
                                    public void close() {

                                    }

                                    @Override
                                    public void confirm() {

                                    }
                                });
                            }
                        }
                    }.start();

                }

                @Override
                public void endRain() {
                    // Re-enables the view that rain disabled, so the next round can start.
                    view.setEnabled(true);
                }
            });
        }, 500);
    }

    //广告点击事件校验
    void preCheck(final int adChannelId) {
        // Sends the channel id to ad/reward/preCheck and, on success, opens the dialog mapped to
        // that channel; an unknown id opens nothing. The comparisons unbox the Integer constants,
        // so they compare values.
        this.showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channelId", adChannelId);

        HttpUtil.getInstance().post(this, "ad/reward/preCheck", jsonObject, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo map) {
                if (adChannelId == AD_RECHARGE_ID) {
                    showDialog(dialog_type_recharge);
                }
                if (adChannelId == AD_GOLD_ID) {
                    showDialog(dialog_type_correct);
                }
                if (adChannelId == AD_BUBBLE_ID) {
                    showDialog(dialog_type_bubble);
                }
            }

            @Override
            public void onFinish(ResponseVo res) {
                hideLoading();
            }

            @Override
            public void onFailed(Throwable ex) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any rain still running when the activity is destroyed.
        mRedPacketViewHelper.endGiftRain();

    }

    /**
     * On failure, the load callback clears the container and marks nothing loaded. On success, it
     * marks the banner loaded and shows it at once when mIsLoadedAndShow is set.
     */
    public void initAdLoader() {
        mAdBannerManager = new AdBannerManager(this, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                mIsLoaded = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                // Clearing the container on failure stops an earlier banner from staying on screen
                // after a failed reload.
                mBannerContainer.removeAllViews();
                mAdBannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "banner load success ");
                mIsLoaded = true;
                if (mIsLoadedAndShow) {
                    showBannerAd();
                }
                mAdBannerManager.printLoadAdInfo();
            }
        }, mAdBannerListener);
    }

    public void initListener() {
        // Only show and show failure change state: both reset mIsLoaded, so after one display
        // showBannerAd refuses until another load succeeds; the other callbacks only log.
        mAdBannerListener = new GMBannerAdListener() {
            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                mIsLoaded = false;
                // The null check matters because this listener is created before the manager
                // exists.
                if (mAdBannerManager != null) {
                    mAdBannerManager.printShowAdInfo();
                }
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                mIsLoaded = false;
            }
        };
    }

    // 计数器：等待计数器，无法使用匿名变量
    private Integer waitCounter;

    /**
     * With AppConst.preload, a ten-second timer checks AppConst.isLoad on each tick and starts the
     * video once it is true. Without preload, the video starts at once only when isLoad is true
     * and isShow is false; otherwise it preloads behind a three-second loading view.
     */
    public void play(View view, final Integer channelId) {
        //显示加载动画
        if (AppConst.preload) {
            // Setting waitCounter to null in onTick marks the video as started, so later ticks
            // return early and the video cannot start twice.
            waitCounter = 0;
            showLoading("广告加载中");

            // Ticks come about once a second, so a video that finishes loading between ticks
            // starts at the next tick.
            CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (waitCounter == null)
                        return;

                    waitCounter++;

                    //判断如果请求响应，则关闭加载动画并且启动广告
                    if (AppConst.isLoad) {
                        waitCounter = null;
                        hideLoading();
                        RewardVideo.start(MainActivity.this, channelId);
                        dialog.dismiss();
                    }
                    Log.d(TAG, "onTick");
                }

                @Override
                public void onFinish() {

                    this.cancel();
                }
            };

            countDownTimer.start();
        } else {

            // isLoad true with isShow false is the only case on this path that starts the video
            // and dismisses the dialog; both other cases preload instead.
            if (AppConst.isLoad) {
                if (AppConst.isShow) {
                    showLoading("广告加载中", 3000);
                    //加载广告，尚未展示
                    RewardVideo.preLoad(this, null);
                } else {
                    RewardVideo.start(this, channelId);
                    //关闭气泡弹窗
                    dialog.dismiss();
                }
            } else {

                //加载广告，如果长时间未收到回调请求，则恢复界面
                showLoading("广告加载中", 3000);
                RewardVideo.preLoad(this, null);
            }

        }

    }

    /**
     * These strings must match the case labels in showDialog; a type with no matching case leaves
     * the inflated view null.
     */
    private String dialog_type_bubble = "bubble";
    private String dialog_type_correct = "correct";
    private String dialog_type_gold = "gold";
    private String dialog_type_recharge = "recharge";
    private String dialog_type_energy = "energy";

    /**
     * Each of these passes its own channel id to play; bubble and recharge also log a trace event,
     * while the correct-answer path does not.
     */
    public void playBubble(View view) {
        play(view, AD_BUBBLE_ID);
        AdHelper.trace(this, "show_bubble_ad", "播放气泡红包激励视频");
    }

    public void playRecharge(View view) {
        play(view, AD_RECHARGE_ID);
        AdHelper.trace(this, "show_energy_ad", "播放补充体力激励视频");
    }

    public void playCorrect(View view) {
        play(view, AD_GOLD_ID);
    }


    /**
     * Holds only the most recent dialog. showDialog replaces it, and play, closeDialog and the
     * ecpm response act on whatever it holds.
     */
    Dialog dialog;

    public void showDialog(String type) {

        View view = null;
        switch (type) {
            case "gold":
                view = LayoutInflater.from(this).inflate(R.layout.dialog_gold, null);
                break;
            case "correct":
                view = LayoutInflater.from(this).inflate(R.layout.dialog_correct, null);
                break;
            case "bubble":
                view = LayoutInflater.from(this).inflate(R.layout.dialog_bubble, null);
                break;
            case "recharge":
                view = LayoutInflater.from(this).inflate(R.layout.dialog_recharge, null);
                break;
            case "energy":
                view = LayoutInflater.from(this).inflate(R.layout.dialog_energy, null);
                break;
        }

        // Dismissing first means the earlier dialog is never left showing once the field no longer
        // refers to it.
        if (dialog != null)
            dialog.dismiss();

        // Not cancelable, so back presses and outside taps do not close it; only code such as
        // closeDialog, closeDialogAndReload or play dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(view).setCancelable(false);
        dialog = builder.create();
        dialog.show();

        int screenWidth = com.bytedance.msdk.api.UIUtils.getScreenWidth(this);
        int screenHeight = com.bytedance.msdk.api.UIUtils.getScreenHeight(this);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window is 4/5 of the screen each way, so 1080 by 2340 px gives 864 by 1872.
        lp.width = screenWidth * 4 / 5;
        lp.height = screenHeight * 4 / 5;

        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        BigDecimal x = BigDecimal.valueOf(490);
        BigDecimal y = BigDecimal.valueOf(650);
        // 490/650 at two decimals rounds half up to 0.75, the width-to-height ratio applied to the
        // content below.
        BigDecimal multiple = x.divide(y, 2, RoundingMode.HALF_UP);

        LinearLayout content = dialog.findViewById(R.id.dialog_content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        // Content height is the window height minus 248 dp; at density 3 that is 1872 - 744 = 1128
        // px, and the width becomes 1128 × 0.75 = 846 px.
        params.height = lp.height - com.bytedance.msdk.api.UIUtils.dip2px(this, 248.0f);
        params.width = BigDecimal.valueOf(params.height).multiply(multiple).setScale(2, RoundingMode.HALF_UP).intValue();
        content.setLayoutParams(params);

        if (dialog != null) {
            // Only layouts containing the feed ad view get a feed ad; its width is the dialog
            // window width converted from px to dp, so 864 px at density 3 gives 288.
            FeedAdView feedAdView = dialog.findViewById(R.id.dialogFeedAd);
            if (feedAdView != null) {
                feedAdView.setCodeId(AppConfig.adConfig.getFeed());
                int dialogdpWidth = UIUtils.px2dip(this, lp.width);
                feedAdView.setWidth(dialogdpWidth);
                feedAdView.setHeight(180);
                feedAdView.setBackgroundResource(R.drawable.feed_shape);
                feedAdView.init();
            }
        }
    }

    /**
     * Closes the current dialog without fetching the balances again.
     */
    public void closeDialog(View view) {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Same as closeDialog, but it then fetches the balances so the header shows any granted
     * reward.
     */
    public void closeDialogAndReload(View view) {
        if (dialog != null)
            dialog.dismiss();
        load();
    }

    /**
     * 展示广告
     */
    private void showBannerAd() {

        // Refuses when no fresh load is waiting, because mIsLoaded turns false again after each
        // display or show failure.
        if (!mIsLoaded || mAdBannerManager == null) {
            TToast.show(this, "请先加载广告");
            return;
        }
        //注意，banner广告要先移除之前的view，否则可能出现多个广告banner同时显示的情况
        mBannerContainer.removeAllViews();

        // After the container is cleared, a banner that is no longer ready or has no view leaves
        // the container empty and shows a toast.
        if (mAdBannerManager.getBannerAd() != null) {
            //检查广告是否已无效
            if (!mAdBannerManager.getBannerAd().isReady()) {
                TToast.show(this, "广告已经无效，建议重新请求");
                return;
            }
            View adView = mAdBannerManager.getBannerAd().getBannerView();
            if (adView != null) {
                mBannerContainer.addView(adView);
            } else {
                TToast.show(this, "请重新加载广告");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press goes to exit and skips the base onKeyDown; other keys pass through
        // unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    private void exit() {

        // Two back presses within 2000 ms close the app: a press at t shows the toast and records
        // t, a press at t+1500 falls inside the window, and a press at t+2500 shows the toast
        // again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
            AdHelper.trace(this, "will_exit", "再按一次退出");
        } else {
            AdHelper.trace(this, "exit", "退出");
            ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);
            // Finishes and removes every task of this app, not only this activity.
            for (ActivityManager.AppTask appTask : manager.getAppTasks()) {
                // 关闭每个任务的所有Activity
                appTask.finishAndRemoveTask();
            }
        }
    }
}
