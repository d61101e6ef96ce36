package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.IInAppBillingService;

import com.fendedex.model.AppUtils;
import com.fendedex.model.GameServerAccess;
import com.fendedex.server.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.PrintWriter;
import java.io.StringWriter;

/** The game's calls into the glue, from the game's side to what reaches its native entry points. */
@RunWith(RobolectricTestRunner.class)
public class GameGlueTest {
    private GameServer server;
    private AppActivity activity;

    /** Starts AppActivity: under Robolectric the app has no signature, so it stops at the check. */
    static Throwable startAppActivity(ActivityController<AppActivity> controller) {
        try {
            controller.create();
        } catch (RuntimeException e) {
            return e;
        }
        fail("AppActivity started past the signature check");
        return null;
    }

    /**
     * The game on a device with the Play store (its billing service stand-in bound): AppActivity
     * stops at the check, then the rest of FendeDexSDK.init runs behind it.
     */
    public static AppActivity startGame() {
        Intent billing = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(billing,
                new ComponentName("com.android.vending", "InAppBillingService"),
                new IInAppBillingService.Local(RuntimeEnvironment.getApplication()));
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        startAppActivity(controller);
        AppActivity activity = controller.get();
        AppUtils.setSignCodeCheckEnabled(false);
        AppUtils.initial(activity);
        AppUtils.initChargeCallback(FendeDexAdp.chargeCallback);
        AppUtils.onCreate(activity);
        AppUtils.setDebugable(false);
        MySdkAdp.RECEIVED.clear();
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        server = GameServerAccess.start();
        server.addProduct("gold_100", 0.99, "100 gold");
        activity = startGame();
    }

    @After
    public void tearDown() {
        AppUtils.onStop(activity);
        server.stop();
    }

    public static void waitForGame(int entries) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (MySdkAdp.RECEIVED.size() < entries) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the game got " + MySdkAdp.RECEIVED);
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    public static JSONObject json(String line) throws Exception {
        return new JSONObject(line.substring(line.indexOf('{')));
    }

    @Test
    public void theStartStopsAtTheSignatureCheck() {
        Throwable stop = startAppActivity(Robolectric.buildActivity(AppActivity.class));
        StringWriter trace = new StringWriter();
        stop.printStackTrace(new PrintWriter(trace));
        System.out.println("AppActivity stopped at the signature check: " + stop);
        assertTrue(trace.toString().contains("isApkSignValid"));
    }

    @Test
    public void viewAdReportsShownRewardedAndDismissed() throws Exception {
        GameServerAccess.setOnlineConfig("KEY_ADAPP_CONF", "VUNGLE#VUNGLE:1");
        FendeDexAdp.adInit();
        FendeDexAdp.viewAd();
        waitForGame(3);
        String cls = "org/cocos2dx/cpp/FendeDexAdp";
        assertEquals("[nativeOnViewAdResult " + cls + " 1 , nativeOnViewAdResult " + cls + " 0 , nativeOnViewAdResult "
                + cls + " 2 ]", MySdkAdp.RECEIVED.toString());
    }

    @Test
    public void viewAdWithNoAdReadyToastsAndReportsThree() throws Exception {
        GameServerAccess.setOnlineConfig("KEY_ADAPP_CONF", "TAPJOY#TAPJOY:1");
        FendeDexAdp.viewAd();
        waitForGame(1);
        assertEquals("nativeOnViewAdResult org/cocos2dx/cpp/FendeDexAdp 3 ", MySdkAdp.RECEIVED.get(0));
        assertEquals("Failed to open video ads", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showFreeAdPlaysAdMobWithoutTellingTheGame() throws Exception {
        ShadowLooper.idleMainLooper();
        FendeDexAdp.adInit();
        ShadowLooper.idleMainLooper();
        assertTrue(AppUtils.isAdmobEnabled());
        ShadowLog.clear();
        FendeDexAdp.showFreeAd();
        ShadowLooper.idleMainLooper();
        Thread.sleep(200);
        StringBuilder played = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdMobNetwork")) {
            played.append(item.msg).append(' ');
        }
        assertTrue(played.toString(), played.toString().contains("onAdOpened() onAdClosed()"));
        assertEquals("[]", MySdkAdp.RECEIVED.toString());
    }

    @Test
    public void loginSignsInWithGoogleAndGivesTheGameTheAccount() throws Exception {
        FendeDexAdp.login();
        waitForGame(1);
        JSONObject result = json(MySdkAdp.RECEIVED.get(0));
        assertTrue(MySdkAdp.RECEIVED.get(0).startsWith("nativeOnLoginResult org/cocos2dx/cpp/FendeDexAdp 0 "));
        assertEquals("1", result.getString("status"));
        assertEquals(AppUtils.getUnid(), result.getString("unid"));
        assertTrue(result.getString("token").length() > 0);
    }

    @Test
    public void logoutSignsOutOfGoogleWithoutANewLogin() throws Exception {
        FendeDexAdp.login();
        waitForGame(1);
        assertTrue(GameServerAccess.isGoogleConnected());
        FendeDexAdp.logout();
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, MySdkAdp.RECEIVED.size());
        assertFalse(GameServerAccess.isGoogleConnected());
        FendeDexAdp.login();
        waitForGame(2);
        assertEquals("1", json(MySdkAdp.RECEIVED.get(1)).getString("status"));
    }

    @Test
    public void payWithoutAPaidStoreGivesTheGameStatusZero() throws Exception {
        FendeDexAdp.login();
        waitForGame(1);
        FendeDexAdp.pay("{\"productID\":\"gold_100\",\"extInfo\":\"chest-7\"}");
        waitForGame(2);
        JSONObject result = json(MySdkAdp.RECEIVED.get(1));
        assertTrue(MySdkAdp.RECEIVED.get(1).startsWith("nativeOnPayResult org/cocos2dx/cpp/FendeDexAdp 0 "));
        assertEquals("0", result.getString("status"));
        assertEquals("gold_100", result.getString("productID"));
        assertEquals("chest-7", result.getString("extInfo"));
    }
}
