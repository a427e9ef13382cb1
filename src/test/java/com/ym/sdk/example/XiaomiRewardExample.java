package com.ym.sdk.example;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.cmycontrol.callback.SplashCallBack;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.CMY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The game's part, on the Android host: starts the SDK for the Xiaomi channel in ydk "99", shows
 * the splash, asks for a reward video and prints what comes back. Not a test: it asserts nothing.
 * Run it with: mvn -q test -Dtest=XiaomiRewardExample
 */
@RunWith(RobolectricTestRunner.class)
public class XiaomiRewardExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("variantName", "xiaomi");
        params.put("ydk", "99");
        // Only Xiaomi IDs are given; every other ID param stays "".
        params.put("XIAOMI_APP_ID", "2882303761520000001");
        params.put("XIAOMI_SPLASH_ID", "splash_1");
        params.put("XIAOMI_BANNER_ID", "banner_1");
        params.put("XIAOMI_REWARD_ID", "reward_1");
        // A reward answers "12 coins" when granted and "11 …" when not; the results are printed
        // rather than checked.
        YMSDK.getInstance().init(activity, params, (code, msg) -> System.out.println("result: " + code + " " + msg));

        FrameLayout splashContainer = new FrameLayout(activity);
        activity.addContentView(splashContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CMY.getInstance().showSplashAd(splashContainer, new SplashCallBack() {
            @Override
            public void onAdFailed() {
                System.out.println("splash: failed");
            }

            @Override
            public void onAdDismissed() {
                System.out.println("splash: done");
            }
        });
        // Five seconds of looper time let the splash show and end before the reward video is asked
        // for.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        // "coins" comes back as the message of the result.
        CMY.getInstance().showAd("RewardVideoAD", "coins");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }
}
