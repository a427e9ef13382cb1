package com.ym.sdk.ymad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ym.sdk.Game;
import com.ym.sdk.ymad.callback.IReport;
import com.ym.sdk.ymad.callback.MyAdReportCallback;
import com.ym.sdk.ymad.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.XiaomiAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The 99, 103 and DyHw controls, each on the control that the start picks for its channel and ydk.
 */
@RunWith(RobolectricTestRunner.class)
public class AdControlTest {

    @Test
    public void splashShowsAfterTheControlsDelayOrFailsAtOnce() {
        Game game = Game.start("xiaomi", "99", "XIAOMI_SPLASH_ID", "s1");
        FrameLayout container = game.showSplash();
        Game.idle(0);
        assertEquals("Xiaomi splash ad s1", Game.texts(container));
        // The splash is done once its play time has passed.
        Game.idle(XiaomiAd.PLAY_MILLIS);
        assertEquals(List.of("done"), game.splash);

        // No VIVO module in this build: the splash fails once the 1.5 s delay is over.
        game = Game.start("vivo", "99", "VIVO_SPLASH_ID", "v1");
        game.showSplash();
        // At 1499 ms nothing has happened yet; the failure lands exactly at 1500 ms.
        Game.idle(1499);
        assertEquals(List.of(), game.splash);
        Game.idle(1);
        assertEquals(List.of("failed"), game.splash);

        // Under ydk "404" the splash fails at once, with no delay.
        game = Game.start("dyhw", "404", "KS_SPLASH_ID", "1001");
        game.showSplash();
        assertEquals(List.of("failed"), game.splash);
    }

    @Test
    public void rewardVideoAnswers12OnceGrantedAnd11WhenNot() {
        Game game = Game.start("xiaomi", "99", "XIAOMI_REWARD_ID", "r1");
        CMY.getInstance().showAd("RewardVideoAD", "coins");
        Game.idle(0);
        // True while the video plays and false once it ends, whether or not a reward was granted.
        assertTrue(Constants.playingState);
        Game.idle(XiaomiAd.PLAY_MILLIS);
        assertEquals(List.of("12 coins"), game.results);
        assertFalse(Constants.playingState);

        game = Game.start("oppo", "99", "OPPO_VIDEO_ID", "o1");
        CMY.getInstance().showAd("RewardVideoAD", "coins");
        // This answer comes synchronously, with no idling.
        assertEquals(List.of("11 coins"), game.results);
        assertFalse(Constants.playingState);
    }

    @Test
    public void emptyRewardIdAnswersNoAd() {
        for (String channel : new String[]{"xiaomi 99", "vivo 99", "vivo 103", "oppo 99", "oppo 103"}) {
            String[] pair = channel.split(" ");
            Game game = Game.start(pair[0], pair[1]);
            CMY.getInstance().showAd("RewardVideoAD", "coins");
            // With no reward ID, every listed channel answers code 11 with the same message.
            assertEquals(channel, List.of("11 抱歉暂无广告"), game.results);
        }
    }

    @Test
    public void bannerShowsAtStartWhereTheParamsSayAndHides() {
        // "BannerPosition" "1" puts the banner at the top.
        Game game = Game.start("xiaomi", "99", "XIAOMI_BANNER_ID", "b1", "BannerPosition", "1");
        ViewGroup banner = game.find(R.id.banner_container);
        assertEquals("Xiaomi banner ad b1 Close", Game.texts(banner));
        View bannerView = game.find(R.id.rl_banner);
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) bannerView.getLayoutParams()).gravity);
        CMY.getInstance().showAd("HideBanner", "level");
        assertEquals(0, banner.getChildCount());
        CMY.getInstance().showAd("BannerStartAD", "level");
        Game.idle(0);
        assertEquals(1, banner.getChildCount());

        // "mainBannerShow" "0" means the banner container is never made.
        game = Game.start("xiaomi", "99", "XIAOMI_BANNER_ID", "b1", "mainBannerShow", "0");
        assertNull(game.find(R.id.banner_container));
    }

    @Test
    public void nativeAdShowsInTheNativeViewAndNativeEndHidesIt() {
        // "FeedAdPosition" "0,120" reads as margins {0,120,0,0}, so the native view's top margin
        // is 120.
        Game game = Game.start("dyhw", "99", "KS_FEED_ID", "123", "FeedAdPosition", "0,120");
        CMY.getInstance().showAd("CPAD", "level");
        ViewGroup container = game.find(R.id.native_ad_container);
        assertEquals("Kuaishou ad 123 Close", Game.texts(container));
        View nativeView = (View) container.getParent();
        assertEquals(120, ((ViewGroup.MarginLayoutParams) nativeView.getLayoutParams()).topMargin);
        CMY.getInstance().showAd("NativeEndAD", "level");
        assertEquals(0, container.getChildCount());

        // Xiaomi99 keeps its native ad at NativeEndAD.
        game = Game.start("xiaomi", "99", "KS_FEED_ID", "123");
        CMY.getInstance().showAd("NativeStartAD", "level");
        CMY.getInstance().showAd("NativeEndAD", "level");
        assertEquals(1, ((ViewGroup) game.find(R.id.native_ad_container)).getChildCount());

        // VIVO103 asks for the interstitial 1.5 s later.
        game = Game.start("vivo", "103", "VIVO_INSERT_ID", "v1");
        CMY.getInstance().showAd("CPAD", "level");
        Game.idle(1499);
        assertNull(game.find(R.id.native_ad_container));
        Game.idle(1);
        assertEquals(0, ((ViewGroup) game.find(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void sceneVideoOnXiaomi99IsTheNativeAd() {
        Game game = Game.start("xiaomi", "99", "XIAOMI_NATIVE_ID", "n1");
        CMY.getInstance().showAd("SceneVideoAD", "level");
        Game.idle(0);
        assertEquals("Xiaomi native ad n1 Close", Game.texts(game.find(R.id.native_ad_container)));
    }

    @Test
    public void oppo103AsksForEveryAdAtPositionO() {
        List<String> keyNames = new ArrayList<>();
        IReport reporter = (businessType, keyName, appId, originalID) -> keyNames.add(keyName);
        // Registered after the start so that reports made during the start are not counted.
        Game.start("oppo", "103", "KS_FEED_ID", "123");
        MyAdReportCallback.registerReporter(reporter);
        CMY.getInstance().showAd("CPAD", "level");
        MyAdReportCallback.unregisterReporter(reporter);
        assertEquals(List.of("o_ready", "o_show"), keyNames);
    }

    @Test
    public void isShowTimeAdAsEachControlGivesIt() {
        // Each row reads channel, ydk and expected result; an unknown ydk such as "404" or "1"
        // gives false.
        String[] rows = {"xiaomi 99 true", "xiaomi 404 false", "vivo 99 true", "vivo 103 false", "vivo 404 false",
                "oppo 99 true", "oppo 103 false", "oppo 404 false", "dyhw 99 true", "dyhw 103 false",
                "dyhw 404 false", "ovmix 99 true", "xiaomi 1 false"};
        for (String row : rows) {
            String[] cells = row.split(" ");
            Game.start(cells[0], cells[1]);
            assertEquals(row, Boolean.parseBoolean(cells[2]), CMY.getInstance().isShowTimeAd());
        }
    }
}
