package com.xs.plugin;

import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xm.cmycontrol.AdParameter;
import com.xm.cmycontrol.CMYSDK;
import com.xm.newcmysdk.ad.ks.KSNative;
import com.xm.newcmysdk.init.KSInit;
import com.xs.plugin.sdk.Constant;
import com.ym.sdk.Game;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.LogServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The Kuaishou driver as the plug-in loader finds it, and the loader's event report.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {

    @Test
    public void startLoadsTheKuaishouDriverWithTheKsAppId() throws Exception {
        // Dropped before the start, so the start has to load the driver itself.
        Game.dropKuaishouDriver();
        Game.start("xiaomi", "99", "KS_APP_ID", "778899");
        assertTrue(KSInit.checkIsInitPlugin());
        assertTrue(ShadowLog.getLogsForTag("CMY_KS").stream()
                .anyMatch(log -> log.msg.equals("init_success : code=0 ,msg=appId 778899 ,data=null")));
    }

    @Test
    public void kuaishouNativeShowsThroughTheDriverAndHandsOnItsEvents() {
        Game game = Game.start("dyhw", "99");
        FrameLayout container = game.container();
        List<String> heard = new ArrayList<>();
        CMYSDK.showAd(game.activity, "native", new AdParameter.Builder().setKSAdParameter("123").build(), "p",
                container, Game.recorder(heard));
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        // The close button's text is part of the ad's texts.
        assertEquals("Kuaishou ad 123 Close", Game.texts(ad));
        ad.getChildAt(0).performClick();
        ad.getChildAt(1).performClick();
        assertEquals(List.of("show ks", "click", "closed"), heard);
    }

    @Test
    public void kuaishouNativeFailsWithoutADriverAndOnAnErrorEvent() throws Exception {
        Game game = Game.start("dyhw", "99");
        Game.dropKuaishouDriver();
        List<String> heard = new ArrayList<>();
        KSNative ad = new KSNative();
        ad.init(game.activity, Game.recorder(heard), "123");
        ad.loadAd();
        // The missing driver fails the load at once, and the later error event fails the ad a
        // second time with its own code and message.
        ad.onNotify(Constant.EVT_AD_REQUEST_ERROR, "40001", "no fill", null);
        assertEquals(List.of("failed null 快手驱动为空", "failed 40001 no fill"), heard);
    }

    @Test
    public void driverLoadIsReportedToTheLogServerWithItsDetailEncrypted() throws Exception {
        // The server listens on the port of the report URL given as a system property.
        LogServer server = new LogServer(new URL(System.getProperty("xs.report.url")).getPort());
        try {
            Game.start("xiaomi", "99");
            String body;
            // Other reports may arrive first and are skipped. Each poll waits up to 20 s, and a
            // null body fails the test.
            do {
                body = server.bodies.poll(20, TimeUnit.SECONDS);
                assertNotNull(body);
            } while (!new JSONObject(body).getString("idx").equals("load_driver"));
            JSONObject root = new JSONObject(body);
            assertEquals("com.ym.sdk.ymad", root.getString("package_name"));
            // The key and IV are 16 bytes each, making this AES-128 in CBC mode; they must match
            // what the reporter encrypts with.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"),
                    new IvParameterSpec("YOUR_AES_IV_16BY".getBytes()));
            JSONObject detail = new JSONObject(new String(cipher.doFinal(
                    Base64.decode(root.getString("detail"), Base64.NO_WRAP))));
            assertEquals("com.ym.sdk.ymad", detail.getJSONObject("device").getString("package_name"));
            // Compared as a string, so key order in the action matters.
            assertEquals("{\"index\":0,\"loaded\":true}", detail.getJSONObject("action").toString());
        } finally {
            // Stopped even when an assertion fails, which frees the port for the next run.
            server.stop();
        }
    }
}
