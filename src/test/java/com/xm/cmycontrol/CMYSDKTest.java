package com.xm.cmycontrol;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.cmycontrol.routers.Newksad_pluginADRouters;
import com.xm.cmycontrol.routers.NewxiaomiadADRouters;
import com.xm.newcmysdk.ad.ks.KSNative;
import com.ym.sdk.Game;
import com.ym.sdk.YMSDK;
import com.ym.sdk.ymad.callback.IReport;
import com.ym.sdk.ymad.callback.MyAdReportCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import standin.XiaomiAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CMYSDKTest {

    @Test
    public void routersAddTheirSourcesMergingIntoKindsAlreadyThere() {
        HashMap<String, HashMap<String, Object>> routes = new HashMap<>();
        HashMap<String, Object> natives = new HashMap<>();
        natives.put("other", new Object());
        routes.put("native", natives);
        new NewxiaomiadADRouters().onNewAD(routes);
        new Newksad_pluginADRouters().onNewAD(routes);
        assertEquals(Set.of("other", "xm", "ks"), routes.get("native").keySet());
        assertTrue(routes.get("native").get("ks") instanceof KSNative);
        for (String kind : new String[]{"banner", "rewardVideo", "splash"}) {
            assertEquals(Set.of("xm"), routes.get(kind).keySet());
        }
    }

    @Test
    public void networksAreTriedInOrderUntilOneShowsOrNoneIsLeft() throws Exception {
        Game game = Game.start("xiaomi", "99");
        // With the Kuaishou driver gone, the ks source cannot show, so the show has to fall
        // through to xm.
        Game.dropKuaishouDriver();
        FrameLayout container = game.container();
        List<String> heard = new ArrayList<>();
        AdParameter ksThenXiaomi = new AdParameter.Builder().setXiaomiAdParameter("n1").setKSAdParameter("123").build();
        CMYSDK.showAd(game.activity, "native", ksThenXiaomi, "p", container, Game.recorder(heard));
        Game.idle(0);
        assertEquals(List.of("show xm"), heard);

        heard.clear();
        // No source here can show. The failure comes back with a null code and needs no idling.
        AdParameter noSource = new AdParameter.Builder().setKSAdParameter("123").setVIVOAdParameter("v1").build();
        CMYSDK.showAd(game.activity, "native", noSource, "p", container, Game.recorder(heard));
        assertEquals(List.of("failed null no native ad"), heard);
    }

    @Test
    public void xiaomiAdsHandTheirEventsToTheCaller() {
        Game game = Game.start("xiaomi", "99");
        FrameLayout container = game.container();
        List<String> heard = new ArrayList<>();
        CMYSDK.showAd(game.activity, "banner", new AdParameter.Builder().setXiaomiAdParameter("b1").build(), "p",
                container, Game.recorder(heard));
        Game.idle(0);
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        // Child 0 is the ad and child 1 its close button; the close also takes the ad out of the
        // container.
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        assertEquals(List.of("show xm", "click", "closed"), heard);
        assertEquals(0, container.getChildCount());

        heard.clear();
        CMYSDK.showAd(game.activity, "rewardVideo", new AdParameter.Builder().setXiaomiAdParameter("r1").build(), "p",
                container, Game.recorder(heard));
        Game.idle(0);
        // Only once the play time has passed do the reward and the close arrive.
        Game.idle(XiaomiAd.PLAY_MILLIS);
        assertEquals(List.of("show xm", "reward", "closed"), heard);
    }

    @Test
    public void eachEventReachesEveryReporterOnceInOrderOfRegistration() {
        Game game = Game.start("xiaomi", "99", "KS_APP_ID", "778899");
        FrameLayout container = game.container();
        List<String> heard = new ArrayList<>();
        IReport first = (type, keyName, appId, originalID) -> heard.add(type + " " + keyName + " " + appId + " " + originalID);
        IReport second = (type, keyName, appId, originalID) -> heard.add("second " + type);
        MyAdReportCallback.registerReporter(first);
        MyAdReportCallback.registerReporter(second);
        // A second registration of the same reporter still yields one report per event.
        MyAdReportCallback.registerReporter(first);
        CMYSDK.showAd(game.activity, "native", new AdParameter.Builder().setKSAdParameter("123").build(), "p",
                container, Game.recorder(new ArrayList<>()));
        // Once first is unregistered, only second hears the close.
        MyAdReportCallback.unregisterReporter(first);
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        MyAdReportCallback.unregisterReporter(second);
        // A line reads type, position + "_" + type, the KS_APP_ID param, and kind + "_" + source.
        assertEquals(List.of("ready p_ready 778899 native_ks", "second ready", "show p_show 778899 native_ks",
                "second show", "second closed"), heard);
    }

    @Test
    public void xiaomiNativeCloseInYdk99StartsARewardVideoAboutOneTimeInFive() {
        Game.start("xiaomi", "99", "XIAOMI_REWARD_ID", "r1");
        int started = rewardVideosStartedBy200Closes("p_closed", "native_xm");
        // 200 closes at about one in five is near 40; the bounds 15 to 70 leave room for chance.
        assertTrue("started " + started, started >= 15 && started <= 70);
        assertEquals(0, rewardVideosStartedBy200Closes("p_show", "native_xm"));
        assertEquals(0, rewardVideosStartedBy200Closes("p_closed", "native_ks"));
        // Set directly, with no restart, so only the ydk changes between the runs.
        YMSDK.ydk = "103";
        assertEquals(0, rewardVideosStartedBy200Closes("p_closed", "native_xm"));
    }

    private static int rewardVideosStartedBy200Closes(String keyName, String originalID) {
        List<String> started = new ArrayList<>();
        IReport reporter = (type, key, appId, id) -> {
            // Counts the reward video's "ready" report under the key "onNativeClose_ready".
            if (key.equals("onNativeClose_ready")) {
                started.add(key);
            }
        };
        MyAdReportCallback.registerReporter(reporter);
        for (int i = 0; i < 200; i++) {
            MyAdReportCallback.getInstance().adStatistics("closed", keyName, "app", originalID);
        }
        // Lets the starts posted by the closes run before counting.
        Game.idle(0);
        MyAdReportCallback.unregisterReporter(reporter);
        return started.size();
    }

    @Test
    public void adParameterKeeps1ForANetworkUnsetOrEmpty() {
        AdParameter parameter = AdParameter.build(builder -> {
            // An empty ID is treated like an unset one: it stays "1" and logs a format message.
            builder.setKSAdParameter("k1").setXiaomiAdParameter("");
            return Unit.INSTANCE;
        });
        assertEquals("k1", parameter.getKsAdParameter());
        assertEquals("1", parameter.getXiaomiAdParameter());
        assertEquals("1", parameter.getCsjAdParameter());
        assertTrue(ShadowLog.getLogsForTag("CMY").stream()
                .anyMatch(log -> log.msg.equals("xiaomi ad parameter does not conform to the format")));
    }
}
