/*
 * Signs in on a Host server and drives the account screen: the balance, withdrawal tiles, refusals
 * with a five-second lock, the group-join prompt, the alipay binding dialog, the words shown over
 * image-only controls and the withdrawal log. post and earn are static, so SignInTest reuses them
 * to reach the server as the app would.
 */
package com.valtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtaria.base.ResponseVo;
import com.valtaria.util.HttpCallback;
import com.valtaria.util.HttpUtil;
import com.valtaria.vo.RewardEcpm;
import com.lormerio.androidballoon.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppServer;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private Host host;

    /** Posts as the app does and waits for the answer. */
    static ResponseVo post(Host host, String path, Object body) {
        // The answer comes from onFinish, which HttpUtil calls after success, a refusal or a
        // failure, so a refused call still returns its code.
        ResponseVo[] out = new ResponseVo[1];
        HttpUtil.getInstance().post(RuntimeEnvironment.getApplication(), path, body, new HttpCallback() {
            public void onSuccess(ResponseVo res) { }
            public void onFailed(Throwable ex) { }
            public void onFinish(ResponseVo res) { out[0] = res; }
        });
        host.settle();
        return out[0];
    }

    /** A verified gold video (channel 2) worth this much gold, through the ad endpoints. */
    static void earn(Host host, long gold) {
        // The reward session id is data.reward.extra in the ad/reward/get answer.
        String sid = post(host, "ad/reward/get", null).getData().getAsJsonObject("reward").get("extra").getAsString();
        // preEcpm is gold times ten as a string, so 13579 gold sends "135790".
        post(host, "ad/reward/ecpm", RewardEcpm.builder().isVerify(1).channelId(2).preEcpm(gold * 10 + "").sid(sid).build());
    }

    private void bindAndEarn(long gold) {
        JsonObject alipay = new JsonObject();
        alipay.addProperty("logonId", "a@b.cn");
        alipay.addProperty("name", "张三");
        // Binding an account first keeps later withdrawals from being refused for a missing one.
        post(host, "user/account/bindAlipay", alipay);
        earn(host, gold);
    }

    @Before
    public void signIn() throws Exception {
        host = new Host(new AppServer.Settings());
        host.launch("dev-acc");
        host.tap("login");
    }

    @After
    public void stop() {
        host.server.stop();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Gives one character per withdrawal tile, x if selected and - otherwise, so "x--" means the
     * first of three.
     */
    private String selected() {
        ViewGroup tiles = (ViewGroup) host.find("config");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            b.append(tiles.getChildAt(i).isSelected() ? 'x' : '-');
        }
        return b.toString();
    }

    private Drawable withdrawLook() {
        // getCurrent returns the frame for the current state, so enabling the button yields a
        // different drawable object.
        return ((ImageView) host.find("btn_withdraw")).getDrawable().getCurrent();
    }

    @Test
    public void withdrawTilesCountdownRefusalsAndQqGroup() {
        bindAndEarn(13579);
        host.tap("mainGold");
        // 13579 gold at 10000 per yuan is 1.3579, cut to two places as ≈1.35 rather than rounded.
        assertEquals("≈1.35元", text("balance"));
        assertEquals("x--", selected());
        host.tap("5元");
        assertEquals("--x", selected());
        host.tap("btn_withdraw");
        // 5 - 1.3579 = 3.6421 yuan short.
        assertEquals("余额不足，还差3.6421元", ShadowToast.getTextOfLatestToast());
        assertFalse(host.find("btn_withdraw").isEnabled());
        Drawable disabledLook = withdrawLook();
        // A refusal locks the button for five seconds with a countdown, which is removed once the
        // button re-enables.
        assertEquals("倒计时5秒", text("countdown"));
        host.waitFor(5000);
        assertTrue(host.find("btn_withdraw").isEnabled());
        assertNotSame(disabledLook, withdrawLook());
        assertNull(host.find("countdown"));

        host.tap("1元");
        host.tap("btn_withdraw");
        // The 1 yuan tile first asks the user to join the group; confirming opens the group link
        // outside the app.
        assertEquals("提现1元需先加入官方QQ群，确定后前往加群", text("message"));
        host.tap("positive");
        assertTrue(host.screen().contains("%26k%3Dqqgroupkey001\n")); // the QQ app, outside this one
        // Waits five seconds before the next withdrawal tap, as after the refusal above.
        host.waitFor(5000);
        host.tap("btn_withdraw");
        assertEquals("提现成功", text("message"));
        host.tap("positive");
        // 13579 - 10000 leaves 3579 gold, shown as ≈0.35, and the selection moves to the second
        // tile.
        assertEquals("≈0.35元", text("balance"));
        assertEquals("-x-", selected());

        host.tap("desc");
        assertTrue(text("tv_content").contains("10000金币可兑换1元"));
        host.tap("dialog_close");
        host.back();
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void alipayDialogOpensByItselfAndRefusesBlankFields() {
        // Without a bound account the screen opens the bind dialog by itself; closing it leaves no
        // edit_id.
        host.tap("mainGold");
        host.tap("dialog_close");
        assertNull(host.find("edit_id"));
        host.tap("btn_withdraw");
        assertEquals("请先绑定支付宝帐号", ShadowToast.getTextOfLatestToast());
        host.waitFor(5000);
        host.tap("alipay");
        host.type("edit_id", "  ");
        host.tap("绑定");
        assertEquals("请填写支付宝帐号、真实姓名", text("message"));
        // The toast is unchanged, so blank fields produced only the message dialog.
        assertEquals("请先绑定支付宝帐号", ShadowToast.getTextOfLatestToast());
        host.tap("positive");
        host.type("edit_id", "a@b.cn");
        host.type("edit_name", "张三");
        host.tap("绑定");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertNull(host.find("edit_id"));
    }

    /** Each image-only control shows its word over it, and a tap on the word reaches the control. */
    @Test
    public void imageOnlyControlsShowTheirWord() {
        // The screen dump lists each image control as "[id] (image)" with its word indented on the
        // next line.
        assertTrue(host.screen().contains("  [redpacketBubble] (image)\n  红包\n  [rechargeBubble] (image)\n  体力\n"));
        host.tap("红包");
        assertNotNull(host.find("气泡红包"));
        host.tap("关闭");
        assertNull(host.find("dialog_close"));
        host.tap("mainGold");
        String screen = host.screen();
        for (String control : new String[]{"back] (image)\n  返回", "alipay] (image)\n  支付宝",
                "btn_withdraw] (image)\n  提现", "dialog_close] (image)\n  关闭"}) {
            assertTrue(screen, screen.contains("  [" + control + "\n"));
        }
        host.tap("关闭");
        assertNull(host.find("edit_id"));
        host.tap("返回");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void logListsFiveNewestWithdrawals() {
        bindAndEarn(65000);
        // The withdrawals are 0.3, 5.0 and four more of 0.3 yuan, which is 65000 gold at 10000 per
        // yuan; the log keeps the five newest, newest first, so the first 0.3 drops out.
        for (int id : new int[]{1, 3, 1, 1, 1, 1}) {
            JsonObject trans = new JsonObject();
            trans.addProperty("configId", id);
            assertEquals(200, post(host, "user/account/trans", trans).getCode());
        }
        host.tap("mainGold");
        host.tap("log");
        ListView list = (ListView) host.find("listview");
        assertEquals(5, list.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(i < 4 ? "0.3" : "5.0", ((TextView) row.findViewById(R.id.withdraw_amount)).getText().toString());
            assertEquals("提现成功", ((TextView) row.findViewById(R.id.text1)).getText().toString());
            // Each row's date starts as yyyy-MM-dd followed by the time.
            assertTrue(((TextView) row.findViewById(R.id.text2)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d .*"));
        }
        host.back();
        assertTrue(host.top() instanceof AccountActivity);
    }
}
