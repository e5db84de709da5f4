/*
 * Drives the HykbLogin anti-addiction sign-in through MainActivity on a Host whose server settings
 * set isYsdk, answering the login page by calling LoginWebDialog's callbacks directly. setUp
 * clears the SDK init flag and stops AntiManager so each test starts fresh, and captures
 * System.out so fcm can search what onFcm prints; tearDown restores it and stops the server. start
 * launches with a device id and taps login, and answer hands the page a code and JSON, then
 * settles the main thread. The tests cover first and cached sign-in, cancelling, exit codes, the
 * public calls, maintenance, a missing ini, no network and cache expiry.
 */
package com.m3839.sdk.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.fragment.app.FragmentActivity;

import com.m3839.sdk.anti.AntiManager;
import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.single.UnionFcmSDK;
import com.valtaria.app.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import host.AppServer;
import host.Host;

/** The YSDK channel's anti-addiction sign-in as MainActivity starts it; the test plays the page. */
@RunWith(RobolectricTestRunner.class)
public class FcmTest {

    /**
     * The successful page answer; publicCalls swaps 10001 for 10002 to stand for a second account.
     */
    static final String USER = "{\"userId\":\"10001\",\"nick\":\"玩家\",\"type\":\"1\",\"token\":\"t\",\"accessToken\":\"a\",\"payDownload\":false}";

    /** MainActivity with the ini hidden from its assets. */
    public static class NoIni extends MainActivity {
        @Override
        public AssetManager getAssets() {
            // System resources hold only framework assets, so the app's ini cannot be found.
            return Resources.getSystem().getAssets();
        }
    }

    Host host;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;

    @Before
    public void setUp() throws Exception {
        CommonMananger.getInstance().setInitOk(false); // a new process
        AntiManager.getInstance().stopAnti();
        AppServer.Settings s = new AppServer.Settings();
        s.isYsdk = true;
        host = new Host(s);
        System.setOut(new PrintStream(out, true)); // MainActivity's onFcm prints code and message
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
        host.server.stop();
    }

    Activity start() {
        host.launch("dev-1");
        host.tap("login");
        return host.top();
    }

    static LoginWebDialog page(Activity a) {
        return (LoginWebDialog) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("LoginWebDialog");
    }

    void answer(Activity a, int code, String json) {
        page(a).onLoginCallback("login", code, json);
        host.settle();
    }

    boolean fcm(int code, String msg) {
        // Looks for the code and its message on consecutive lines, such as 100 followed by Login
        // Success.
        return out.toString().contains(code + "\n" + msg);
    }

    @Test
    public void firstStartSignsInOnThePage() {
        Activity main = start();
        assertTrue(page(main).getDialog().isShowing());
        answer(main, 100, USER);
        // A successful answer removes the page fragment and leaves the screen open.
        assertNull(page(main));
        assertTrue(fcm(100, "Login Success"));
        assertFalse(main.isFinishing());
        HykbUser u = UnionFcmSDK.getUser();
        assertEquals("10001|玩家|1|t|a", u.getUserId() + "|" + u.getNick() + "|" + u.getType() + "|" + u.getToken() + "|" + u.getAccessToken());
        // Sign-in starts the anti-addiction service.
        assertTrue(AntiManager.getInstance().running);
    }

    @Test
    public void laterStartSignsInFromTheCache() {
        // The first sign-in fills the cache; clearing the init flag and the output then makes the
        // second start look like a new process.
        answer(start(), 100, USER);
        CommonMananger.getInstance().setInitOk(false);
        out.reset();
        Activity main = start();
        // No page is shown: the cached user signs in on its own.
        assertNull(page(main));
        assertTrue(fcm(100, "Login Success"));
        assertFalse(main.isFinishing());
        assertEquals("玩家", UnionFcmSDK.getUser().getNick());
    }

    @Test
    public void closingThePageCancelsAndFinishes() {
        for (int i = 0; i < 2; i++) { // close button, then back (the second start finds init done)
            Activity main = start();
            if (i == 0) {
                page(main).onLoginClose();
            } else {
                page(main).getDialog().onBackPressed();
            }
            host.settle();
            assertNull(page(main));
            // The cancel notice waits for its button; only that tap finishes MainActivity.
            assertTrue(host.screen().contains("已取消登录"));
            assertFalse(main.isFinishing());
            host.tap("确定");
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void exitCodesFinishTheScreen() {
        Activity main = start();
        // Code 2005 from the page finishes the screen at once.
        answer(main, 2005, null);
        assertTrue(main.isFinishing());
        // 1102 from the page the anti-addiction service's "switch account" opens
        main = start();
        answer(main, 100, USER);
        out.reset();
        AntiManager.getInstance().listener.onAntiSwitchLoginListener();
        host.settle();
        // Opening the switch page alone keeps the screen open.
        assertFalse(main.isFinishing());
        // The 1102 answer is reported as 2005 Exit Game and finishes the screen.
        answer(main, 1102, null);
        assertTrue(fcm(2005, "Exit Game"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void publicCalls() {
        Activity main = start();
        answer(main, 100, USER);
        assertTrue(HykbLogin.isInitOk());
        assertEquals("10001", HykbLogin.getUser().getUserId());
        HykbUser[] got = new HykbUser[1];
        // The listener receives the user from the next page answer, here the 10002 account, which
        // also becomes the current user.
        HykbLogin.switchAccount(main, (ok, code, user) -> got[0] = user);
        host.settle();
        answer(main, 100, USER.replace("10001", "10002"));
        assertEquals("10002", got[0].getUserId());
        assertEquals("10002", HykbLogin.getUser().getUserId());
        assertTrue(AntiManager.getInstance().running);
        // logout stops anti-addiction, drops the user and removes user_state from the hykb_login
        // preferences.
        HykbLogin.logout(main);
        assertFalse(AntiManager.getInstance().running);
        assertNull(HykbLogin.getUser());
        assertFalse(main.getSharedPreferences("hykb_login", 0).contains("user_state"));
        // Checked non-null first, so the nulls after releaseSDK show it dropped the init listener
        // and both held callbacks.
        assertNotNull(LoginManager.Holder.INSTANCE.initCallback);
        HykbLogin.releaseSDK();
        assertNull(HykbLogin.getInitListener());
        assertNull(LoginManager.Holder.INSTANCE.initCallback);
        assertNull(AccountManager.Holder.INSTANCE.callback);
    }

    @Test
    public void maintenanceConfirmReportsTheFailure() {
        Activity main = start();
        LoginInfo info = new LoginInfo();
        info.notice = "今晚维护";
        // Calling showMaintenance directly shows the notice in a dialog whose exit button reports
        // 1002 and finishes the screen.
        LoginManager.Holder.INSTANCE.showMaintenance(info);
        host.settle();
        assertTrue(host.screen().contains("维护公告"));
        assertTrue(host.screen().contains("今晚维护"));
        host.tap("退出游戏");
        assertTrue(fcm(1002, "游戏维护中，请稍后再试"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void noIniOnlyToasts() {
        start();
        out.reset();
        CommonMananger.getInstance().setInitOk(false);
        // With the ini unreadable, the only effect is a toast: no page, no network dialog, no
        // init, nothing printed, and the activity stays open.
        Activity a = Robolectric.buildActivity(NoIni.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("找不到该功能的配置文件，请查看SDK的接入文档", ShadowToast.getTextOfLatestToast());
        assertNull(page(a));
        assertNull(((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("NetworkBadDialog"));
        assertFalse(HykbLogin.isInitOk());
        assertEquals("", out.toString());
        assertFalse(a.isFinishing());
    }

    @Test
    public void noNetworkShowsTheDialogAndReportsTheFailure() {
        // The shadow reports no active network, so start shows the network dialog instead of the
        // page and reports 1001, and its exit button then reports 2005.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity main = start();
        assertNull(page(main));
        assertTrue(host.screen().contains("网络异常"));
        assertTrue(fcm(1001, "网络连接失败，请检查网络后重试"));
        assertFalse(main.isFinishing());
        host.tap("退出游戏");
        assertTrue(fcm(2005, "Exit Game"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void cacheCountsOnlyWithinItsValidDays() {
        Activity main = start(); // signed in to the app; the ini gives 7 valid days
        SharedPreferences p = main.getSharedPreferences("hykb_login", 0);
        long now = System.currentTimeMillis() / 1000, day = 86400;
        // First-login times in seconds: 60 s past seven days ago, 60 s inside that limit, and an
        // hour ahead; only the middle one counts as valid, so a time in the future is also
        // rejected.
        long[] first = {now - 7 * day - 60, now - 7 * day + 60, now + 3600};
        boolean[] valid = {false, true, false};
        for (int i = 0; i < first.length; i++) {
            p.edit().putString("user_state", "10001|1|t").putString("user_nick", "玩家")
                    .putLong("login_first_time", first[i]).commit();
            // Each case relaunches MainActivity as a new process with the edited cache.
            CommonMananger.getInstance().setInitOk(false);
            Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // A valid cache skips the page and keeps user_state; an invalid one shows the page and
            // removes user_state.
            assertEquals("case " + i, valid[i], page(next) == null);
            assertEquals("case " + i, valid[i], p.contains("user_state"));
        }
    }
}
