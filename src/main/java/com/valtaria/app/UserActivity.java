/*
 * Shows the signed-in user's profile screen and its account actions. onCreate fills the avatar,
 * nickname, UID, registration date and app version from the session user, then attaches handlers
 * for the privacy text, the user agreement and account closure. When AppConfig.isAd is set, it
 * also sizes and starts a feed ad. Article text is fetched over HTTP by column id and shown in a
 * dialog held in arcDialog, which closeArticle later dismisses. Each request shows the loading
 * dialog first and hides it in its onFinish callback.
 */
package com.valtaria.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valtaria.base.ResponseVo;
import com.valtaria.base.SessionManager;
import com.valtaria.constant.AppConfig;
import com.valtaria.device.AppInfo;
import com.valtaria.gm.view.FeedAdView;
import com.valtaria.helper.DialogHelper;
import com.valtaria.helper.GlideCircleTransform;
import com.valtaria.util.Alert;
import com.valtaria.util.AlertCallback;
import com.valtaria.util.DateUtils;
import com.valtaria.util.GsonUtil;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.util.UIUtils;
import com.valtaria.vo.ArticleTypeVo;
import com.valtaria.vo.UserVo;
import com.lormerio.androidballoon.R;

public class UserActivity extends AppCompatActivity {

    private SessionManager session;
    private static final String TAG = "UserActivity";
    /**
     * Holds the most recent article dialog opened by showArticle so that closeArticle can dismiss
     * it; it stays null until an article has loaded.
     */
    Dialog arcDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        ImageView back = findViewById(R.id.back);
        // The back arrow only finishes this activity, returning to the screen below it in the
        // task.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // init fills the views and bind attaches their listeners; both look views up by id, so
        // they must run after setContentView.
        init();

        bind();

        // The feed ad is configured only when ads are enabled; otherwise the view keeps the
        // visibility from the layout.
        if (AppConfig.isAd) {
            FeedAdView fad = findViewById(R.id.mainFeedAd);
            fad.setCodeId(AppConfig.adConfig.getFeed());
            // The width is the value from getScreenWidthDp minus 30, so a screen reporting 360
            // gets an ad width of 330; the height is fixed at 225.
            fad.setWidth((int) UIUtils.getScreenWidthDp(this) - 30);
            fad.setHeight(225);
            fad.setBackgroundResource(R.drawable.feed_shape);
            fad.setVisibility(View.VISIBLE);
            // init is called only after the code id, size, background and visibility have been
            // set.
            fad.init();
        }
    }

    void init() {
        // Session manager
        session = new SessionManager(this);

        // The stored user is read without a null check, so this screen expects a user to already
        // be saved in the session.
        UserVo user = session.getUser();

        // 头像
        ImageView avatar = findViewById(R.id.avatar);

        // Glide ties the load to this activity's lifecycle, loads the avatar asynchronously and
        // crops it to a circle before setting it on the view.
        Glide.with(UserActivity.this)
                .load(user.getAvatar())
                .transform(new GlideCircleTransform())
                .into(avatar);

        // 昵称
        TextView nickname = findViewById(R.id.nickname);
        nickname.setText("昵称：" + user.getNickname());

        // uid
        TextView uid = findViewById(R.id.uid);
        uid.setText("UID：" + user.getId());

        // 注册时间
        TextView regDate = findViewById(R.id.regDate);
        // The creation date is shown as year-month-day only, with no time of day.
        regDate.setText("注册时间：" + DateUtils.format(user.getCreateDate(), "yyyy-MM-dd"));

        // 版本号
        TextView version = findViewById(R.id.version);
        version.setText("版本号：" + AppInfo.getVersionName(this));
    }

    void bind() {


        TextView privacy = findViewById(R.id.privacy);
        // Column id 1 loads the privacy article and id 2 the user agreement, through the same
        // showArticle path.
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showArticle(1);
            }
        });

        TextView agreement = findViewById(R.id.agreement);
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showArticle(2);
            }
        });

        // The close-account listener is always attached, but the entry is made visible only
        // further down when AppConfig.isYsdk is set.
        TextView userClose = findViewById(R.id.user_close);
        userClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Alert.show(UserActivity.this, "确认要注销当前帐号，当前帐号下的所有数据将被清空。", false, new AlertCallback() {
                    @Override
                    public void confirm() {
                        showLoading();
                        // Runs only after the user confirms the alert. Only a successful response
                        // navigates away; every answer hides the loading dialog.
                        HttpUtil.getInstance().post(UserActivity.this,"/user/user/close", null, new HttpCallback() {
                            @Override
                            public void onSuccess(ResponseVo res) {
                                Intent intent = new Intent(UserActivity.this, LoginActivity.class);
                                // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in
                                // the task, the activities above it are removed; otherwise a new
                                // one is started on top.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }

                            @Override
                            public void onFailed(Throwable ex) {

                            }

                            @Override
                            public void onFinish(ResponseVo res) {
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void close() {

                    }
                });
            }
        });

        if (AppConfig.isYsdk) {
            userClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The column id is appended to the query string, so showArticle(2) requests
     * "home/article/articleType?id=2".
     */
    public void showArticle(Integer columnId) {
        showLoading();
        HttpUtil.getInstance().get(this, "home/article/articleType?id=" + columnId, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                // Gson maps the "articleType" member of the response data into an ArticleTypeVo,
                // whose body is HTML.
                ArticleTypeVo vo = GsonUtil.fromJson(res.getData().get("articleType"), ArticleTypeVo.class);

                // Each successful load opens a new dialog and replaces the arcDialog reference
                // with it.
                arcDialog = DialogHelper.showArticle(UserActivity.this);
                TextView content = arcDialog.findViewById(R.id.tv_content);
                // Html.fromHtml turns the body markup into styled text for the dialog's content
                // view.
                content.setText(Html.fromHtml(vo.getBody()));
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

    //用户隐私协议的事件监听
    public void closeArticle(View view) {
        arcDialog.dismiss();
    }

    public void showLoading() {
        // The loading and hiding calls both pass this activity, so they pair up on the same
        // dialog.
        DialogHelper.showLoading(this, "加载中");
    }

    public void hideLoading() {
        DialogHelper.hideLoading(this);
    }
}
