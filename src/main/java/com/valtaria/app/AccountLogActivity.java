/*
 * Fetches one page of account transaction records from the server and shows them as a list, with a
 * back button that closes the screen. onCreate sets the layout before calling load and bindClick,
 * because both look up views inside it. load posts the request, turns each returned record into a
 * row map and binds the rows through a SimpleAdapter. The loading indicator shown before the
 * request is hidden in the onFinish callback.
 */
package com.valtaria.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtaria.base.BaseActivity;
import com.valtaria.base.ResponseVo;
import com.valtaria.util.GsonUtil;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.vo.WithdrawVo;
import com.lormerio.androidballoon.R;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountLogActivity extends BaseActivity {

    private ListView listView;
    private SimpleAdapter adapter;
    private List<Map<String, Object>> lists;

    /**
     * Every row gets this same icon.
     */
    private int iconRes = R.drawable.icon_gold;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_log);
        load();
        bindClick();
    }

    void load() {
        JsonObject object = new JsonObject();
        // Page index 0 with five records is the only page this screen requests.
        object.addProperty("pageNo", 0);
        object.addProperty("pageSize", 5);

        this.showLoading();
        HttpUtil.getInstance().post(this, "user/account/transLog", object, new HttpCallback() {
            @Override
            public void onSuccess(ResponseVo res) {
                JsonObject jsonObject = res.getData().getAsJsonObject("page");

                lists = new ArrayList<>();
                Map<String, Object> map = null;
                JsonArray arr = jsonObject.getAsJsonArray("content");
                // When the response has no content array, no adapter is attached and the list
                // stays blank.
                if (arr != null) {
                    for (JsonElement element : arr) {
                        WithdrawVo vo = GsonUtil.getGson().fromJson(element, WithdrawVo.class);
                        map = new HashMap<>();
                        map.put("image", iconRes);
                        map.put("stateText", vo.getStateText());
                        map.put("createDate", vo.getCreateDate());
                        // Truncates toward zero at one decimal, so 12.38 shows as 12.3 and -4.56
                        // as -4.5.
                        map.put("amount", vo.getAmount().setScale(1, RoundingMode.DOWN));
                        lists.add(map);
                    }
                    // Keys and view ids pair up by position: image to image1, stateText to text1,
                    // createDate to text2, amount to withdraw_amount.
                    adapter = new SimpleAdapter(AccountLogActivity.this, lists, R.layout.withdraw_item,
                            new String[]{"image", "stateText", "createDate", "amount"}, new int[]{R.id.image1, R.id.text1, R.id.text2, R.id.withdraw_amount});
                    listView = findViewById(R.id.listview);
                    listView.setAdapter(adapter);
                }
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

    void bindClick() {
        ImageView imageView = findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen.
                finish();
            }
        });
    }
}
