/*
 * Checks sign-in against a Host server: AppConfig and the main screen get server values that
 * refresh on resume, the user page shows profile and articles, closing the account deletes the
 * user, and two backs exit. signIn requires LoginActivity as the first screen before tapping
 * login.
 */
package com.valtaria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valtaria.base.SessionManager;
import com.valtaria.constant.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.LocalDate;

import host.AppServer;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private Host host;

    @After
    public void stop() {
        host.server.stop();
    }

    private Host signIn(AppServer.Settings s, String device) throws Exception {
        host = new Host(s);
        assertTrue(host.launch(device) instanceof LoginActivity);
        host.tap("login");
        return host;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void signInOpensMainScreenWithServerValuesRefreshedOnResume() throws Exception {
        AppServer.Settings s = new AppServer.Settings();
        s.joinQQGroup = "group42";
        // AppConfig fields are static and outlive earlier tests, so they are cleared to show that
        // sign-in sets them.
        AppConfig.joinQQGroup = "";
        AppConfig.adConfig = null;
        signIn(s, "dev-1");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("group42", AppConfig.joinQQGroup);
        assertEquals("feed001", AppConfig.adConfig.getFeed());
        assertEquals(10001L, (long) new SessionManager(host.top()).getUser().getId());
        assertEquals("10001", AppConfig.uid);
        assertEquals("用户10001", text("nickname"));
        assertEquals("UID:10001", text("uid"));
        // A new user starts with 0 gold and 3 energy.
        assertEquals("0", text("mainGold"));
        assertEquals("3", text("energy"));
        assertEquals(200, AccountTest.post(host, "home/redPacket/next", null).getCode()); // token sent
        // Earning 123 gold through a video leaves energy at 2.
        AccountTest.earn(host, 123);
        // Opening the user page and coming back resumes MainActivity, which reloads the balances.
        host.tap("user");
        host.back();
        assertEquals("123", text("mainGold"));
        assertEquals("2", text("energy"));
        // a server whose balances have a fractional part: the main screen shows the whole part
        HttpServer fractional = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fractional.createContext("/", ex -> {
            byte[] body = "{\"code\":200,\"data\":{\"account\":{\"gold\":12.5,\"energy\":2.75}}}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fractional.start();
        // send builds each URL from AppConfig.URL, so later requests go to the stub.
        AppConfig.URL = "http://127.0.0.1:" + fractional.getAddress().getPort() + "/";
        ((MainActivity) host.top()).load();
        host.settle();
        fractional.stop(0);
        // 12.5 shows as 12 and 2.75 as 2: the fraction is dropped, not rounded.
        assertEquals("12", text("mainGold"));
        assertEquals("2", text("energy"));
    }

    @Test
    public void userPageShowsProfileAndArticles() throws Exception {
        signIn(new AppServer.Settings(), "dev-8");
        host.tap("user");
        assertEquals("昵称：用户10001", text("nickname"));
        assertEquals("UID：10001", text("uid"));
        // The user was created during this test, so its registration date is today.
        assertEquals("注册时间：" + LocalDate.now(), text("regDate"));
        assertEquals("版本号：1.0.0", text("version"));
        // The close button is absent here; closingTheAccountDeletesTheUser turns on isYsdk and
        // finds it.
        assertNull(host.find("user_close"));
        host.tap("privacy");
        assertTrue(text("tv_content").startsWith("隐私政策\n\n我们只收集设备号"));
        host.tap("dialog_close");
        assertNull(host.find("tv_content"));
        host.tap("agreement");
        assertTrue(text("tv_content").contains("使用本应用即表示同意本协议"));
        host.tap("dialog_close");
        UserActivity user = (UserActivity) host.top();
        // Article 99 is unknown to the server: a toast appears, no article dialog opens and the
        // loading dialog is gone.
        user.showArticle(99);
        host.settle();
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        assertNull(host.find("tv_content"));
        assertNull(user.getSupportFragmentManager().findFragmentByTag("loading"));
        host.back();
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void closingTheAccountDeletesTheUser() throws Exception {
        AppServer.Settings s = new AppServer.Settings();
        s.isYsdk = true;
        signIn(s, "dev-9");
        String oldToken = AppConfig.token;
        host.tap("user");
        // a refused close keeps the page and hides its loading dialog
        AppConfig.token = "expired";
        host.tap("user_close");
        host.tap("positive");
        assertTrue(host.top() instanceof UserActivity);
        assertNull(((UserActivity) host.top()).getSupportFragmentManager().findFragmentByTag("loading"));
        AppConfig.token = oldToken;
        host.tap("user_close");
        // The second tap shows the confirmation text before deleting.
        assertEquals("确认要注销当前帐号，当前帐号下的所有数据将被清空。", text("message"));
        host.tap("positive");
        assertTrue(host.top() instanceof LoginActivity);
        // Sets the old token again so the request below uses it; the 401 shows the server no
        // longer accepts it.
        AppConfig.token = oldToken;
        assertEquals(401, AccountTest.post(host, "home/redPacket/get", null).getCode());
        host.tap("login");
        // A new sign-in on the same device creates a new user, 10002.
        assertEquals("UID:10002", text("uid"));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesTheTasks() throws Exception {
        signIn(new AppServer.Settings(), "dev-13");
        int toasts = ShadowToast.shownToastCount();
        host.back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // exit() reads the wall clock, which Robolectric does not fake for app classes
        // Past the two-second window this back counts as a new first press and shows the hint
        // again, so two toasts in all and MainActivity stays.
        host.back();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertTrue(host.top() instanceof MainActivity);
        // This back comes within the window, so the task finishes and no activity is left.
        host.back();
        assertNull(host.top());
    }
}
