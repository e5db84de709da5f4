/*
 * Drives the app under Robolectric against the server that Host runs, with the shared Settings
 * object s giving the server's answers. Each test sets fields of s, then calls start(), which
 * launches with "d1" and taps login. After that the test taps bubbles, dialog buttons and ad
 * containers, and checks text, toasts and container child counts. reset() clears static ad state
 * before every test, and stop() shuts the server down after it.
 */
package com.valtaria.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lormerio.androidballoon.R;
import com.valtaria.app.MainActivity;
import com.valtaria.gm.view.BannerAdView;
import com.valtaria.vo.RewardEcpm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppServer;
import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Passed to Host in start(). The server reads isAd, dailyLimit, interstitialEvery and
     * startEnergy from these fields, so a test changes them before calling start().
     */
    private final AppServer.Settings s = new AppServer.Settings();
    private Host host;

    @Before
    public void reset() {
        // These fields are static, so a value set by an earlier test could otherwise remain.
        // Clearing them means no test begins with a preloaded ad, an old reward manager or a
        // leftover video result that the main screen would try to claim.
        AppConst.preload = AppConst.isLoad = AppConst.isShow = false;
        AppConst.mAdRewardManager = null;
        RewardVideoActivity.rewardEcpm = null;
    }

    @After
    public void stop() {
        host.server.stop();
    }

    private void start() throws Exception {
        host = new Host(s);
        host.launch("d1");
        host.tap("login");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Children of an ad's container: its placeholder once it loaded. */
    private int ads(String view, int container) {
        return ((ViewGroup) host.find(view).findViewById(container)).getChildCount();
    }

    // the dialog's play button: the first tap loads the video, the next one plays it
    private void watch() {
        host.tap("看视频");
        host.waitFor(3000);
        host.tap("看视频");
    }

    @Test
    public void j4BubbleAndRechargeDialogsWithFeedAd() throws Exception {
        start();
        host.tap("redpacketBubble");
        assertNotNull(host.find("气泡红包"));
        assertEquals(1, ads("dialogFeedAd", R.id.feed_container));
        host.tap("dialog_close");
        assertNull(host.find("dialog_close"));
        // Taps closer than 1 s apart are dropped, so this wait lets the second bubble's tap
        // through.
        host.waitFor(1000);
        host.tap("rechargeBubble");
        assertNotNull(host.find("补充体力"));
        assertEquals(1, ads("dialogFeedAd", R.id.feed_container));
        host.tap("dialog_close");
        assertNull(host.find("dialog_close"));
    }

    @Test
    public void hiddenBubblesHideTheirWords() throws Exception {
        s.isAd = false;
        start();
        assertNull(host.find("红包"));
        assertNull(host.find("体力"));
    }

    @Test
    public void preCheckQuickTapCountsOnceAndPastLimitIsRefused() throws Exception {
        // The server keys its count by date and channel and refuses once the count reaches
        // dailyLimit. With a limit of 1, each bubble gets one check, and the next tap shows the
        // server's refusal text as a toast with no dialog.
        s.dailyLimit = 1;
        start();
        host.tap("redpacketBubble");
        host.tap("redpacketBubble"); // within 1 s: dropped, so the one allowed check is not spent twice
        assertEquals(0, ShadowToast.shownToastCount());
        host.tap("dialog_close");
        host.waitFor(1000);
        host.tap("rechargeBubble"); // its own count
        host.tap("dialog_close");
        for (String bubble : new String[]{"redpacketBubble", "rechargeBubble"}) {
            ShadowToast.reset();
            host.waitFor(1000);
            host.tap(bubble);
            assertEquals("今日次数已用完，明天再来吧", ShadowToast.getTextOfLatestToast());
            assertNull(host.find("dialog_close"));
        }
    }

    @Test
    public void j5RewardVideoPaysBubbleGoldAndRechargeEnergy() throws Exception {
        start();
        host.tap("redpacketBubble");
        watch();
        assertEquals("+100", text("dialog_gold")); // the stand-in's ecpm 1000 / 10
        assertTrue(text("dialog_time").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        host.tap("dialog_close");
        assertEquals("100", text("mainGold"));
        host.waitFor(1000);
        host.tap("rechargeBubble");
        watch();
        assertNotNull(host.find("体力已补充"));
        host.tap("确定");
        // 6 is startEnergy 3 plus the 3 energy (VIDEO_ENERGY) the server adds for a verified
        // channel-1 reward. Gold stays at 100 because that branch pays no gold.
        assertEquals("6", text("energy"));
        assertEquals("100", text("mainGold"));
    }

    // a video's result as RewardVideoActivity leaves it, on a fresh reward session; back on the main screen
    private void claim(int verify, int channel, String ecpm) {
        // Each claim gets a new server session, whose sid comes back as the reward's extra. The
        // server refuses a sid that belongs to another user or has already been claimed, so
        // sessions cannot be reused across claims.
        RewardVideo.preLoad(host.top(), null);
        host.settle();
        RewardVideoActivity.rewardEcpm = RewardEcpm.builder().isVerify(verify).channelId(channel).preEcpm(ecpm)
                .sid(AppConst.mAdRewardManager.getAdRewardVo().getExtra()).build();
        host.tap("user");
        host.tap("back");
    }

    @Test
    public void rewardClaimBranchesAndInterstitial() throws Exception {
        // The server sets showInterstitial when the user's verified-reward count is divisible by
        // interstitialEvery. An unverified claim fails before the count is raised, so with 2 it is
        // the 500 claim, the second verified one, that asks for the interstitial.
        s.interstitialEvery = 2;
        start();
        claim(0, 3, "1000"); // closed before verify
        assertEquals("未完成观看，无法获得奖励", ShadowToast.getTextOfLatestToast());
        assertNull(host.find("dialog_close"));
        // 30000 / 10 = 3000 gold. Going from 0 to 3000 reaches the 0.3元 threshold (0.3 × 10000 =
        // 3000) but not 1元 (10000), so only the 0.3元 message is added.
        claim(1, 2, "30000"); // 3000 gold: enough for the first withdrawal, so a userScore message
        assertNotNull(host.find("金币已够提现0.3元，快去提现吧！"));
        host.tap("positive");
        assertEquals("+3000", text("dialog_gold"));
        host.tap("dialog_close");
        assertEquals("3000", text("mainGold"));
        claim(1, 3, "500"); // second verified reward: the interstitial loads, shows, closes and finishes
        assertTrue(ShadowToast.showedToast("插全屏广告show"));
        assertTrue(ShadowToast.showedToast("插全屏广告close"));
        assertTrue(host.top() instanceof MainActivity);
        // 500 / 10 = 50 gold, so the balance goes from 3000 to 3050.
        assertEquals("+50", text("dialog_gold"));
        host.tap("dialog_close");
        assertEquals("3050", text("mainGold"));
    }

    @Test
    public void j7BannerAndFeedShowAdPlaceholders() throws Exception {
        start();
        assertEquals(1, ads("banner_container", R.id.banner_container));
        assertEquals(1, ads("mainFeedAd", R.id.feed_container));
        BannerAdView banner = new BannerAdView(host.top());
        banner.setCodeId("b1");
        banner.setWidth(320);
        host.settle();
        assertEquals(0, banner.getChildCount()); // no height yet: nothing loads
        banner.setHeight(50);
        host.settle();
        assertEquals(1, banner.getChildCount());
    }
}
