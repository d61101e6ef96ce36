package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.amazon.device.iap.PurchasingService;
import com.android.vending.billing.IInAppBillingService;
import com.fendedex.sdk.r.R;
import com.fendedex.server.GameServer;
import com.google.gson.JsonObject;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.FendeDexAdp;
import org.cocos2dx.cpp.GameGlueTest;
import org.cocos2dx.cpp.MySdkAdp;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;

/** Payments from the game's side to the JSON that reaches nativeOnPayResult. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    private GameServer server;
    private AppActivity game;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        server.addProduct("gold_100", 0.99, "100 gold");
        game = GameGlueTest.startGame();
    }

    @After
    public void tearDown() {
        IInAppBillingService.Local.PAID = false;
        AppUtils.onStop(game);
        server.stop();
    }

    private JSONObject pay(String productId, int entries) throws Exception {
        FendeDexAdp.pay("{\"productID\":\"" + productId + "\",\"extInfo\":\"chest-7\"}");
        GameGlueTest.waitForGame(entries);
        return GameGlueTest.json(MySdkAdp.RECEIVED.get(entries - 1));
    }

    private void loginAsGuest() throws Exception {
        AppUtils.asynLogin(game);
        SdkTestSupport.waitFor(() -> AppUtils.getUnid() != null);
    }

    @Test
    public void aPayWithoutLoginOrForAnUnknownProductIsRefused() throws Exception {
        JSONObject noLogin = pay("gold_100", 1);
        assertEquals("0", noLogin.getString("status"));
        assertEquals("user must do login to pay", noLogin.getString("productID"));
        loginAsGuest();
        SdkTestSupport.waitFor(() -> !AppUtils.paying);
        JSONObject unknown = pay("diamond_9", 2);
        assertEquals("0", unknown.getString("status"));
        assertEquals("productId is not config!", unknown.getString("productID"));
    }

    @Test
    public void asynStartPayLogsAGuestInFirstThenPaysUnpaid() throws Exception {
        AppUtils.asynStartPay(game, "gold_100", "chest-9");
        GameGlueTest.waitForGame(1);
        JSONObject result = GameGlueTest.json(MySdkAdp.RECEIVED.get(0));
        assertTrue(AppUtils.getUnid() != null);
        assertEquals("0", result.getString("status"));
        assertEquals("gold_100", result.getString("productID"));
        assertEquals("chest-9", result.getString("extInfo"));
    }

    @Test
    public void aPaidGooglePurchaseVerifiedByTheConfiguredKeyReachesTheGame() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair key = generator.generateKeyPair();
        server.config.addProperty("googleKey", Base64.getEncoder().encodeToString(key.getPublic().getEncoded()));
        AppUtils.serverAppInfo = null;
        IInAppBillingService.Local.PAID = true;
        loginAsGuest();
        SdkTestSupport.waitFor(() -> AppUtils.googlePayCalls.billingHelper.setupDone);

        FendeDexAdp.pay("{\"productID\":\"gold_100\",\"extInfo\":\"chest-7\"}");
        SdkTestSupport.waitFor(() -> shadowOf(game).getLastIntentSenderRequest() != null);
        String order = null;
        for (String name : PreferenceManager.getDefaultSharedPreferences(game).getAll().keySet()) {
            if (name.startsWith("GP_ORDER_LOG_")) {
                order = name.substring("GP_ORDER_LOG_".length());
            }
        }
        JsonObject purchase = new JsonObject();
        purchase.addProperty("orderId", "GPA.3301-7");
        purchase.addProperty("packageName", game.getPackageName());
        purchase.addProperty("productId", "gold_100");
        purchase.addProperty("purchaseTime", System.currentTimeMillis());
        purchase.addProperty("purchaseState", 0);
        purchase.addProperty("developerPayload", order);
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(key.getPrivate());
        signer.update(purchase.toString().getBytes(StandardCharsets.UTF_8));
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase.toString())
                .putExtra("INAPP_DATA_SIGNATURE", Base64.getEncoder().encodeToString(signer.sign()));
        AppUtils.onActivityResult(game, 10001, Activity.RESULT_OK, result);

        GameGlueTest.waitForGame(1);
        JSONObject paid = GameGlueTest.json(MySdkAdp.RECEIVED.get(0));
        assertEquals("1", paid.getString("status"));
        assertEquals("GPA.3301-7", paid.getString("productID"));
        assertEquals("chest-7", paid.getString("extInfo"));
    }

    @Test
    public void anAmazonPurchaseFailsUnpaidAndIsGrantedPaid() throws Exception {
        AppUtils.setPayTypes(game, R.string.pay_type_amazon, R.string.pay_type_mol);
        try {
            AppUtils.initChargeCallback(FendeDexAdp.chargeCallback);
            AppUtils.onResume(game);
            ShadowLooper.idleMainLooper();
            loginAsGuest();
            JSONObject failed = pay("gold_100", 1);
            assertEquals("0", failed.getString("status"));
            assertEquals("gold_100", failed.getString("productID"));
            assertEquals("chest-7", failed.getString("extInfo"));
            PurchasingService.PAID = true;
            JSONObject paid = pay("gold_100", 2);
            assertEquals("1", paid.getString("status"));
            assertEquals("gold_100", paid.getString("productID"));
            assertEquals("chest-7", paid.getString("extInfo"));
        } finally {
            PurchasingService.PAID = false;
            AppUtils.setPayTypes(game, R.string.pay_type_google, R.string.pay_type_amazon);
        }
    }

    @Test
    public void paybox() throws Exception {
        JsonObject appInfo = new JsonObject();
        JsonObject products = new JsonObject();
        JsonObject gold = new JsonObject();
        gold.addProperty("productId", "gold_100");
        gold.addProperty("price", 0.99);
        products.add("gold_100", gold);
        appInfo.add("products", products);
        JsonObject payload = new JsonObject();
        payload.addProperty("product", "gold_100");
        payload.addProperty("payload", "from-other-app");
        payload.addProperty("debug", true);
        payload.addProperty("appid", "minedarkworld");
        payload.addProperty("appkey", "minedarkworld-key");
        payload.add("jsonAppInfo", appInfo);
        payload.addProperty("lang", 1);
        payload.addProperty("unid", "10001");
        String sealed = Base64Codec.encode(CipherUtil.encrypt(payload.toString().getBytes(StandardCharsets.UTF_8), "CHANGEME"));
        try {
            Intent start = new Intent(game, PayboxActivity.class).putExtra("otherpay_param", sealed);
            ActivityController<PayboxActivity> paybox = Robolectric.buildActivity(PayboxActivity.class, start).create();
            SdkTestSupport.waitFor(() -> paybox.get().isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(paybox.get()).getResultCode());

            Intent broken = new Intent(game, PayboxActivity.class).putExtra("otherpay_param", "not a payload");
            assertTrue(Robolectric.buildActivity(PayboxActivity.class, broken).create().get().isFinishing());
        } finally {
            AppUtils.setPayTypes(game, R.string.pay_type_google, R.string.pay_type_amazon);
        }
    }
}
