package com.ym.sdk;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xm.cmycontrol.adsource.AdLifecycle;
import com.xm.cmycontrol.adsource.IAd;
import com.xm.cmycontrol.callback.SplashCallBack;
import com.xm.newcmysdk.init.KSInit;
import com.ym.sdk.ymad.CMY;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the SDK as a game does, and records what comes back to the game.
 */
public final class Game {
    /**
     * A new activity per Game, so each start begins on empty content.
     */
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final List<String> results = new ArrayList<>();
    public final List<String> splash = new ArrayList<>();

    public static Game start(String variantName, String ydk, String... keysAndValues) {
        Game game = new Game();
        Map<String, String> params = new HashMap<>();
        params.put("variantName", variantName);
        params.put("ydk", ydk);
        // keysAndValues come in key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Each result the SDK gives the game is kept as "code msg", for example "12 coins".
        YMSDK.getInstance().init(game.activity, params, (code, msg) -> game.results.add(code + " " + msg));
        // Runs what the start posted, such as the banner shown at start.
        idle(0);
        return game;
    }

    public static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A container on the activity's content, for an ad to be shown in. */
    public FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        // Added over the existing content, not in place of it.
        activity.addContentView(container, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    public FrameLayout showSplash() {
        FrameLayout container = container();
        CMY.getInstance().showSplashAd(container, new SplashCallBack() {
            @Override
            public void onAdFailed() {
                splash.add("failed");
            }

            @Override
            public void onAdDismissed() {
                splash.add("done");
            }
        });
        return container;
    }

    public <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    /** The texts of the TextViews under the view, in order. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        // A view that is neither a TextView nor a ViewGroup gives "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(texts(((ViewGroup) view).getChildAt(i)));
        }
        // trim drops only the outer spaces left by empty children; an empty child in the middle
        // still leaves a double space.
        return String.join(" ", texts).trim();
    }

    public static AdLifecycle recorder(List<String> heard) {
        return new AdLifecycle() {
            @Override
            public void onAdFailed(IAd ad, String code, String msg) {
                heard.add("failed " + code + " " + msg);
            }

            @Override
            public void onAdShow(IAd ad) {
                // The source name, for example "xm" or "ks".
                heard.add("show " + ad.getADSourceName());
            }

            @Override
            public void onAdClick(IAd ad) {
                heard.add("click");
            }

            @Override
            public void onAdClose(IAd ad) {
                heard.add("closed");
            }

            @Override
            public void onAdReward(IAd ad) {
                heard.add("reward");
            }
        };
    }

    /** Drops the Kuaishou driver that an earlier start loaded, as if none were installed. */
    public static void dropKuaishouDriver() throws ReflectiveOperationException {
        // The field is private and static, so it is cleared through reflection with a null target.
        Field frontend = KSInit.class.getDeclaredField("mFrontend");
        frontend.setAccessible(true);
        frontend.set(null, null);
    }
}
