/*
 * Calls HttpUtil.post against the server run by Host and records, in order, which callbacks fire.
 * finished keeps the response passed to onFinish. Code 200 gives onSuccess then onFinish. Any
 * other code gives onFinish alone, with the server's message also shown as a toast. A connection
 * that fails gives onFailed then onFinish.
 */
package com.valtaria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valtaria.app.AccountActivity;
import com.valtaria.base.ResponseVo;
import com.valtaria.constant.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppServer;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    private Host host;
    private final List<String> calls = new ArrayList<>();
    private ResponseVo finished;

    @Before
    public void start() throws Exception {
        host = new Host(new AppServer.Settings());
    }

    @After
    public void stop() {
        host.server.stop();
    }

    private void post(String path) {
        // Cleared on each post, so every assert sees only the callbacks of the latest request.
        calls.clear();
        HttpUtil.getInstance().post(RuntimeEnvironment.getApplication(), path, null, new HttpCallback() {
            public void onSuccess(ResponseVo res) { calls.add("success"); }
            public void onFailed(Throwable ex) { calls.add("failed"); }
            public void onFinish(ResponseVo res) { calls.add("finish"); finished = res; }
        });
        host.settle();
    }

    @Test
    public void successOnlyForCode200ElseTheServersMessage() {
        post("/home/config/get"); // a leading slash reaches the same endpoint
        assertEquals(Arrays.asList("success", "finish"), calls);
        assertTrue(finished.getData().has("appChannel"));
        // No user holds this token, so the server answers 401 with 请先登录 for every path except
        // config and login.
        AppConfig.token = "nobody";
        post("home/redPacket/get");
        assertEquals(Arrays.asList("finish"), calls);
        assertEquals(401, finished.getCode());
        assertEquals("请先登录", finished.getMessage());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transportErrorCallsOnFailedThenOnFinish() {
        host.launch("dev-http");
        host.tap("login");
        // With the server stopped after login, nothing listens on the port, so the post fails
        // before any response arrives.
        host.server.stop();
        post("home/redPacket/get");
        assertEquals(Arrays.asList("failed", "finish"), calls);
        assertNotEquals(200, finished.getCode());
        // Opening the account screen makes its own request fail the same way. The assert checks
        // that its loading dialog was removed rather than left showing.
        host.tap("mainGold");
        AccountActivity account = (AccountActivity) host.top();
        assertNull(account.getSupportFragmentManager().findFragmentByTag("loading"));
    }
}
