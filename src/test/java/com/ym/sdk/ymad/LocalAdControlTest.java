package com.ym.sdk.ymad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ym.sdk.Game;
import com.ym.sdk.ymad.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.XiaomiAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 404 and local controls, which serve through LocalAdManager.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalAdControlTest {

    @Test
    public void initAdPlacesTheBannerAndShowsItUnlessMainBannerShowIs0() {
        Game game = Game.start("xiaomi", "404", "XIAOMI_BANNER_ID", "b1");
        ViewGroup banner = game.find(R.id.banner_container);
        assertEquals("Xiaomi banner ad b1 Close", Game.texts(banner));
        View bannerView = game.find(R.id.rl_banner);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerView.getLayoutParams()).gravity);
        // BannerEndAD empties the container, but ShowBanner is only counted after Game.idle(0), so
        // any work it posts has run first.
        CMY.getInstance().showAd("BannerEndAD", "level");
        assertEquals(0, banner.getChildCount());
        CMY.getInstance().showAd("ShowBanner", "level");
        Game.idle(0);
        assertEquals(1, banner.getChildCount());

        // The same start with mainBannerShow set to 0 must leave the container empty.
        game = Game.start("xiaomi", "404", "XIAOMI_BANNER_ID", "b1", "mainBannerShow", "0");
        assertEquals(0, ((ViewGroup) game.find(R.id.banner_container)).getChildCount());
    }

    @Test
    public void splashShowsAfter1500msBesideTheAppsNameAndVersion() {
        Game game = Game.start("xiaomi", "404", "XIAOMI_SPLASH_ID", "s1");
        FrameLayout container = game.showSplash();
        // At 1499 ms nothing is shown yet; one more millisecond reaches 1500, the moment the
        // splash is expected.
        Game.idle(1499);
        assertEquals(0, container.getChildCount());
        Game.idle(1);
        // A splash plays instead of closing, so it has no Close label; the app name and version
        // sit beside it.
        assertEquals("Xiaomi splash ad s1 YM Ad 1.0.0", Game.texts(container));
        Game.idle(XiaomiAd.PLAY_MILLIS);
        assertEquals(List.of("done"), game.splash);
    }

    @Test
    public void rewardVideoAnswers12OnceGranted() {
        Game game = Game.start("xiaomi", "404", "XIAOMI_REWARD_ID", "r1");
        CMY.getInstance().showAd("RewardVideoAD", "coins");
        Game.idle(0);
        assertTrue(Constants.playingState);
        Game.idle(XiaomiAd.PLAY_MILLIS);
        assertEquals(List.of("12 coins"), game.results);
        assertFalse(Constants.playingState);
    }

    @Test
    public void rewardFailureCarriesTheSpotOnlyForBuy() {
        Game game = Game.start("xiaomi", "404");
        // No reward ID is configured, so both calls fail with code 11, but only the BUY spot keeps
        // its name after the code.
        CMY.getInstance().showAd("RewardVideoAD", "BUY");
        CMY.getInstance().showAd("RewardVideoAD", "coins");
        assertEquals(List.of("11 BUY", "11 "), game.results);
        assertFalse(Constants.playingState);

        // On oppo the failure carries a fixed message instead of the spot.
        game = Game.start("oppo", "404");
        CMY.getInstance().showAd("RewardVideoAD", "coins");
        assertEquals(List.of("11 抱歉暂无广告"), game.results);
    }

    @Test
    public void nativeAdShowsEachTimeInTheNativeViewWithItsCloseHidden() {
        // The fourth value of FeedAdPosition, 80, becomes the native view's bottom margin.
        Game game = Game.start("xiaomi", "1", "XIAOMI_NATIVE_ID", "n1", "FeedAdPosition", "0,0,0,80");
        ViewGroup container = game.find(R.id.native_ad_container);
        assertEquals(View.GONE, game.find(R.id.fl_close).getVisibility());
        View nativeView = (View) container.getParent();
        assertEquals(80, ((ViewGroup.MarginLayoutParams) nativeView.getLayoutParams()).bottomMargin);
        // CPAD and NativeStartAD both show in the same container, and each call leaves exactly one
        // native ad.
        for (String adType : new String[]{"CPAD", "NativeStartAD"}) {
            CMY.getInstance().showAd(adType, "level");
            Game.idle(0);
            assertEquals("Xiaomi native ad n1 Close", Game.texts(container));
        }
    }

    @Test
    public void vivo404ShowsTheNativeAdOnlyTheFirstTime() {
        Game game = Game.start("vivo", "404", "VIVO_INSERT_ID", "v1");
        ViewGroup container = game.find(R.id.native_ad_container);
        CMY.getInstance().showAd("CPAD", "level");
        // A view added by hand must still be first after the second call, so that call neither
        // clears the container nor puts a view ahead of it.
        TextView earlier = new TextView(game.activity);
        container.addView(earlier);
        CMY.getInstance().showAd("NativeStartAD", "level");
        assertEquals(earlier, container.getChildAt(0));
    }
}
