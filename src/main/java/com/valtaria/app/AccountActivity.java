/*
 * Account screen that shows the balance, a row of selectable withdrawal options from the server,
 * and buttons to withdraw, bind an alipay account, read an article or open the log screen. load
 * fills the view from user/account/get and keeps the raw configs in array. withdraw maps the
 * selected child's index back into that array, so child order must match array order. A successful
 * withdrawal calls load again. The alipay dialog is held in dialog and read by bindAlipay and
 * closeDialog, so showDialog must run before either.
 */
package com.valtaria.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtaria.base.BaseActivity;
import com.valtaria.base.ResponseVo;
import com.valtaria.constant.AppConfig;
import com.valtaria.gm.AdHelper;
import com.valtaria.gm.view.FeedAdView;
import com.valtaria.helper.DialogHelper;
import com.valtaria.util.Alert;
import com.valtaria.util.AlertCallback;
import com.valtaria.util.GsonUtil;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.util.StringUtils;
import com.valtaria.gm.util.TToast;
import com.valtaria.util.UIUtils;
import com.valtaria.vo.AccountConfigVo;
import com.valtaria.vo.AccountVo;
import com.valtaria.vo.ArticleTypeVo;
import com.lormerio.androidballoon.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AccountActivity extends BaseActivity {

    private static final String TAG = "AccountActivity";

    /**
     * Last article dialog from showArticle. closeArticle dismisses it, so it stays null until an
     * article has loaded.
     */
    Dialog arcDialog;
    /**
     * Configs from the most recent load. withdraw reads entry i for the selected child i.
     */
    JsonArray array;
    /**
     * The alipay input dialog. showDialog replaces it, and bindAlipay reads its fields.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        load();
        bindClick();

        if (AppConfig.isAd) {
            FeedAdView feedAdView = findViewById(R.id.mainFeedAd);
            feedAdView.setCodeId(AppConfig.adConfig.getFeed());
            // The feed ad width is the screen width in dp less 30, e.g. 390 dp gives 360.
            feedAdView.setWidth((int) UIUtils.getScreenWidthDp(this) - 30);
            feedAdView.setHeight(225);
            feedAdView.setBackgroundResource(R.drawable.feed_shape);
            feedAdView.init();
        }
    }

    void load(){
        showLoading();
        HttpUtil.getInstance().post(this, "user/account/get", null, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                JsonObject data = res.getData();
                AccountVo account = GsonUtil.fromJson(data.get("account"), AccountVo.class);
                BigDecimal balance = data.get("balance").getAsBigDecimal();

                TextView b = findViewById(R.id.balance);
                // DOWN truncates instead of rounding, so 12.349 shows as ≈12.34元 and the shown
                // balance never exceeds the real one.
                b.setText(("≈" + balance.setScale(2, RoundingMode.DOWN).toPlainString() + "元"));

                FlexboxLayout config = findViewById(R.id.config);
                // One params object is shared by every item. A flex basis of 25% puts four options
                // on each row, each with a 15 dp bottom margin.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, UIUtils.dip2px(AccountActivity.this, 15));
                layoutParams.setFlexBasisPercent(0.25f);

                int index = 0;
                array = res.getData().getAsJsonArray("configs");
                for (JsonElement item : array) {
                    // Stops once the row holds as many views as there are configs, so the load
                    // that follows a withdrawal does not append a second set. While the row has
                    // fewer views than entries, each entry is added.
                    if(config.getChildCount()>=array.size()){
                        break;
                    }

                    AccountConfigVo rows = GsonUtil.getGson().fromJson(item, AccountConfigVo.class);
                    TextView itemView = new TextView(AccountActivity.this);
                    itemView.setTag("item");
                    itemView.setLayoutParams(layoutParams);
                    itemView.setBackgroundResource(R.drawable.withdraw_shape);
                    itemView.setText(rows.getName());
                    itemView.setTextSize(14);
                    itemView.setGravity(Gravity.CENTER);
                    itemView.setTextColor(Color.parseColor("#1d4eb1"));
                    // The first option starts selected, with white text, so a withdrawal has a
                    // config even if the user taps none.
                    if(index == 0) {
                        itemView.setSelected(true);
                        itemView.setTextColor(getResources().getColor(R.color.white));
                    }

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clears every sibling before selecting the tapped view, so exactly
                            // one option stays selected. withdraw relies on this.
                            for (int j = 0; j < config.getChildCount(); j++) {
                                config.getChildAt(j).setSelected(false);
                                ((TextView)config.getChildAt(j)).setTextColor(Color.parseColor("#1d4eb1"));
                            }
                            view.setSelected(true);
                            ((TextView)view).setTextColor(Color.parseColor("#ffffff"));
                        }
                    });
                    config.addView(itemView);

                    index++;
                }

                if(data.has("alipay")){
                    // The bind prompt opens by itself only when the response has alipay and
                    // isBindAlipay is false. The alipay icon is shown in both cases, so the dialog
                    // can be reopened by tapping it.
                    if(!data.get("isBindAlipay").getAsBoolean()){
                        showDialog(AccountActivity.this);
                    }
                    ImageView alipay = findViewById(R.id.alipay);
                    alipay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(Throwable ex) {

            }

            @Override
            public void onFinish(ResponseVo res) {
                // Hides the loading indicator shown at the start of load.
                hideLoading();
            }
        });
    }

    void bindClick() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView alipay = findViewById(R.id.alipay);
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(AccountActivity.this);
            }
        });

        TextView desc = findViewById(R.id.desc);
        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showArticle(1);
            }
        });

        TextView log = findViewById(R.id.log);
        log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountActivity.this, AccountLogActivity.class);
                startActivity(intent);
            }
        });

        ImageView withdraw = findViewById(R.id.btn_withdraw);
        TextView countdown = findViewById(R.id.countdown);
        withdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button stays disabled for 5 s, so one tap sends one request. The timer
                // re-enables it whenever the request happens to return.
                withdraw.setEnabled(false);
                countdown.setVisibility(View.VISIBLE);
                //5秒计时
                CountDownTimer timer =  new CountDownTimer(5000, 1000) {

                    // Integer division floors the time left, so 4200 ms shows 倒计时4秒.
                    @Override
                    public void onTick(long millisUntilFinished) {
                        //每隔一秒执行
                        countdown.setText("倒计时" + millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        //倒计时结束执行
                        withdraw.setEnabled(true);
                        countdown.setVisibility(View.INVISIBLE);
                    }
                };
                timer.start();

                // The request is sent right after the timer starts, not when it ends.
                withdraw(view);

                AdHelper.trace(AccountActivity.this,"click_withdraw","点击提现按钮");
            }
        });
    }

    /**
     * Opens the deep link built from key. startActivity throws when no activity can handle the
     * intent, so that case is logged and returns false.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    void withdraw(View view) {
        // Stays 0 if no child is selected, and 0 is then sent as configId.
        Integer id = 0;

        FlexboxLayout config = findViewById(R.id.config);
        for (int i = 0; i < config.getChildCount(); i++) {
            // Index i reads the same position in array. This holds as long as load added the
            // children in array order.
            if(config.getChildAt(i).isSelected()){
                AccountConfigVo rows = GsonUtil.getGson().fromJson(array.get(i), AccountConfigVo.class);
                id = rows.getId();
            }
        }

        JsonObject param = new JsonObject();
        param.addProperty("configId", id);
        showLoading();
        HttpUtil.getInstance().post(this, "user/account/trans", param, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                Alert.show(AccountActivity.this,"提现成功");
                // Reloads to refresh the balance. The option row is kept, because load adds no
                // items once the row is full.
                load();
            }

            @Override
            public void onFailed(Throwable ex) { }

            @Override
            public void onFinish(ResponseVo res) {
                hideLoading();
                // Code 5055 is handled in onFinish, so it is checked whatever the callback path. A
                // message like "x:text" shows all that follows the first colon.
                if(res.getCode()==5055){
                    String[] msg = res.getMessage().split(":", 2);
                    Alert.show(AccountActivity.this, msg.length>1?msg[1]:res.getMessage() , new AlertCallback() {
                        @Override
                        public void confirm() {
                            // Confirm opens the group link and then posts an empty body to
                            // user/user/joinQQGroup. The post is sent even when the link fails to
                            // open, and its result is ignored.
                            joinQQGroup(AppConfig.joinQQGroup);

                            JsonObject param = new JsonObject();
                            HttpUtil.getInstance().post(AccountActivity.this, "user/user/joinQQGroup", param, new HttpCallback() {
                                @Override
                                public void onSuccess(ResponseVo res) {

                                }

                                @Override
                                public void onFailed(Throwable ex) { }

                                @Override
                                public void onFinish(ResponseVo res) { }

                            });
                        }

                        @Override
                        public void close() {

                        }
                    });
                }
            }

        });

    }

    public void showArticle(Integer id) {
        showLoading();
        // id goes straight into the query string, e.g. 1 gives home/article/article?id=1.
        HttpUtil.getInstance().get(this, "home/article/article?id=" + id, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                ArticleTypeVo article = GsonUtil.fromJson(res.getData().get("article"), ArticleTypeVo.class);

                // Kept in arcDialog so closeArticle can dismiss it. The article body is rendered
                // as HTML into tv_content.
                arcDialog = DialogHelper.showArticle(AccountActivity.this);

                TextView content =  arcDialog.findViewById(R.id.tv_content);
                content.setText(Html.fromHtml(article.getBody()));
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

    public void closeArticle(View view) {
        // Expects showArticle to have set arcDialog. The View argument is not used.
        arcDialog.dismiss();
    }

    public void bindAlipay(View view){
        EditText idEditText = dialog.findViewById(R.id.edit_id);
        EditText nameEditText = dialog.findViewById(R.id.edit_name);

        Log.d("",idEditText+"");
        Log.d("",nameEditText+"");
        String id =  idEditText.getText().toString().trim();
        String name = nameEditText.getText().toString().trim();

        // Both values were trimmed first, so input made only of spaces counts as blank and no
        // request is sent.
        if(StringUtils.isBlank(id)||StringUtils.isBlank(name)){
            Alert.show(this,"请填写支付宝帐号、真实姓名");
            return;
        }
        JsonObject param = new JsonObject();
        param.addProperty("logonId",id);
        param.addProperty("name", name);

        HttpUtil.getInstance().post(this, "user/account/bindAlipay", param, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                TToast.show(AccountActivity.this,"绑定成功");
                // The dialog closes only on success, so after a failure the entered text stays for
                // correction.
                dialog.dismiss();
            }

            @Override
            public void onFailed(Throwable ex) { }

            @Override
            public void onFinish(ResponseVo res) { }

        });
    }

    public void showDialog(Context context){
        LayoutInflater factory = LayoutInflater.from(context);
        final View textEntryView = factory.inflate(R.layout.dialog_alipay, null);

        // Dismisses any earlier dialog, so only one alipay dialog is open at a time.
        if(dialog != null){
            dialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder( context ).setView(textEntryView);
        // Not cancelable, so back presses and outside taps leave it open. It closes through
        // closeDialog, a successful bind or a new showDialog.
        dialog = builder.setCancelable(false).create();
        dialog.show();

        Window window = dialog.getWindow();

        // Size the dialog to 4/5 of the screen
        int screenWidth = com.bytedance.msdk.api.UIUtils.getScreenWidth(context);
        int screenHeight = com.bytedance.msdk.api.UIUtils.getScreenHeight(context);
        WindowManager.LayoutParams dialogWindowAttributes = dialog.getWindow().getAttributes();
        // Sizes are set on the window after show. For example, a 1080x2340 px screen gives
        // 864x1872.
        dialogWindowAttributes.width = (screenWidth*4) / 5;
        dialogWindowAttributes.height = (screenHeight*4) / 5;
        dialog.getWindow().setAttributes(dialogWindowAttributes);
        dialog.getWindow().setBackgroundDrawableResource( android.R.color.transparent );

        // 490/650 is 0.7538, and rounding to two places gives 0.75.
        BigDecimal multiple = BigDecimal.valueOf(490).divide(BigDecimal.valueOf(650),2, RoundingMode.HALF_UP);


        LinearLayout dialog_content = dialog.findViewById(R.id.dialog_content);
        ViewGroup.LayoutParams dialogContentLayoutParams = dialog_content.getLayoutParams();

        // Width comes from the layout's height to keep about a 490:650 ratio. For example, a
        // height of 800 px gives 800 × 0.75 = 600 px.
        dialogContentLayoutParams.width = BigDecimal.valueOf(dialogContentLayoutParams.height).multiply(multiple).setScale(2, RoundingMode.HALF_UP).intValue();
        dialog_content.setLayoutParams(dialogContentLayoutParams);


    }

    public void closeDialog(View view) {
        // The null check lets this run before any dialog has been shown.
        if(dialog != null){
            dialog.dismiss();
        }
    }
}
