package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import com.fendedex.sdk.r.R;
import com.fendedex.server.GameServer;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK's server features against the server stand-in, behind the signature check. */
@RunWith(RobolectricTestRunner.class)
public class ServerFeaturesTest {
    private GameServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void startAsGuest() throws Exception {
        SdkTestSupport.startSdk(activity);
        AppUtils.asynLogin(activity);
        SdkTestSupport.waitFor(() -> AppUtils.getUnid() != null);
    }

    private static <T> ArgCallback<T> into(final AtomicReference<T> box) {
        return new ArgCallback<T>() {
            public void callback(T value) {
                box.set(value);
            }
        };
    }

    @Test
    public void queryTimeGivesTheServersClock() throws Exception {
        SdkTestSupport.startSdk(activity);
        AtomicReference<Long> time = new AtomicReference<Long>();
        long before = System.currentTimeMillis();
        AppUtils.queryTime(into(time));
        SdkTestSupport.waitFor(() -> time.get() != null);
        assertTrue(time.get() >= before);
    }

    @Test
    public void anEventLoggedIsTheLastEventQueried() throws Exception {
        SdkTestSupport.startSdk(activity);
        AtomicReference<String> logged = new AtomicReference<String>();
        AppUtils.logEvent("level_up", "{\"level\":3}", into(logged));
        SdkTestSupport.waitFor(() -> logged.get() != null);
        AtomicReference<String> last = new AtomicReference<String>();
        AppUtils.queryLastEvent("level_up", into(last));
        SdkTestSupport.waitFor(() -> last.get() != null);
        JsonObject event = new com.google.gson.Gson().fromJson(last.get(), JsonObject.class);
        assertEquals("{\"level\":3}", event.get("payload").getAsString());
        assertEquals(logged.get(), last.get());
    }

    @Test
    public void anEventWithoutANameIsNotSent() throws Exception {
        SdkTestSupport.startSdk(activity);
        final List<String> answers = new ArrayList<String>();
        AppUtils.logEvent("", "{}", new ArgCallback<String>() {
            public void callback(String value) {
                answers.add(String.valueOf(value));
            }
        });
        SdkTestSupport.waitFor(() -> answers.size() == 1);
        assertEquals("[null]", answers.toString());
    }

    private String[] useCdkey(String cdkey) throws Exception {
        final AtomicReference<String[]> result = new AtomicReference<String[]>();
        AppUtils.useCdkey(cdkey, new CdkeyCallback() {
            public void cdkeyCallback(boolean success, String data, String message) {
                result.set(new String[] {String.valueOf(success), data, message});
            }
        });
        SdkTestSupport.waitFor(() -> result.get() != null);
        return result.get();
    }

    @Test
    public void aCdkeyGrantsItsRewardOnceAndUnknownOrBlankOnesAreRefused() throws Exception {
        startAsGuest();
        server.addCdkey("GIFT-2026", "100 gold", 5);
        String[] used = useCdkey("GIFT-2026");
        assertEquals("true", used[0]);
        assertEquals("100 gold", used[1]);
        assertEquals(activity.getString(R.string.CODE_CDKEY_USED), useCdkey("GIFT-2026")[2]);
        assertEquals(activity.getString(R.string.CODE_CDKEY_NOT_EXIST), useCdkey("NO-SUCH-KEY")[2]);
        String[] blank = useCdkey(" ");
        assertEquals("false", blank[0]);
        assertEquals(activity.getString(R.string.CODE_FAIL), blank[2]);
    }

    @Test
    public void uploadedPreferencesAndFilesAreRestoredByReload() throws Exception {
        startAsGuest();
        AppUtils.saveString("coins", "4242");
        File save = new File(activity.getFilesDir(), "save.dat");
        try (FileOutputStream out = new FileOutputStream(save)) {
            out.write("level 7".getBytes(StandardCharsets.UTF_8));
        }
        AtomicReference<Boolean> uploaded = new AtomicReference<Boolean>();
        AppUtils.uploadStore(activity, new String[] {"save.dat"}, into(uploaded));
        SdkTestSupport.waitFor(() -> uploaded.get() != null);
        assertTrue(uploaded.get());

        assertTrue(save.delete());
        AppUtils.saveString("coins", "0");
        final AtomicReference<Boolean> reloaded = new AtomicReference<Boolean>();
        AppUtils.reloadStore(activity, new ResultCallback<String>() {
            public void callback(boolean success, String message) {
                reloaded.set(success);
            }
        });
        SdkTestSupport.waitFor(() -> reloaded.get() != null);
        assertTrue(reloaded.get());
        assertEquals("level 7", new String(Files.readAllBytes(save.toPath()), StandardCharsets.UTF_8));
        File prefs = new File(activity.getFilesDir().getParentFile(),
                "shared_prefs/" + activity.getPackageName() + "_preferences.xml");
        assertTrue(new String(Files.readAllBytes(prefs.toPath()), StandardCharsets.UTF_8).contains("4242"));
    }

    @Test
    public void anUploadAnsweredWithoutACodeFails() throws Exception {
        startAsGuest();
        HttpServer reply = SdkTestSupport.replyServer("{}");
        AtomicReference<Boolean> uploaded = new AtomicReference<Boolean>();
        try {
            AppUtils.uploadStore(activity, new String[] {"save.dat"}, into(uploaded), true);
            SdkTestSupport.waitFor(() -> uploaded.get() != null);
        } finally {
            reply.stop(0);
        }
        assertFalse(uploaded.get());
    }

    @Test
    public void aCrashIsReportedAndHandedOnToTheHandlerBefore() throws Exception {
        startAsGuest();
        AppUtils.saveString("FENDEDEX_EXCEPTION_ARRAY", null);
        List<Throwable> handedOn = new ArrayList<Throwable>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            new CrashHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(1, handedOn.size());
        SdkTestSupport.waitFor(() -> "[]".equals(AppUtils.getString("FENDEDEX_EXCEPTION_ARRAY", null)));
        AtomicReference<String> reported = new AtomicReference<String>();
        AppUtils.queryLastEvent("FENDEDEX_EXCEPTION_ARRAY", into(reported));
        SdkTestSupport.waitFor(() -> reported.get() != null);
        assertTrue(reported.get().contains("boom"));
    }

    @Test
    public void aReloadWithNothingSavedFails() throws Exception {
        startAsGuest();
        final AtomicReference<String> message = new AtomicReference<String>();
        AppUtils.fetchStore(activity, new ResultCallback<String>() {
            public void callback(boolean success, String text) {
                message.set(success + " " + text);
            }
        });
        SdkTestSupport.waitFor(() -> message.get() != null);
        assertEquals("false " + activity.getString(R.string.CODE_STORE_NOT_FOUND), message.get());
    }

    @Test
    public void theServerConfigurationGivesProductsAndOnlineValues() throws Exception {
        server.addProduct("gem_5", 4.99, "5 gems");
        JsonObject value = new JsonObject();
        value.addProperty("key", "difficulty");
        value.addProperty("value", "hard");
        server.config.getAsJsonObject("onlineValues").add("difficulty", value);
        SdkTestSupport.startSdk(activity);
        SdkTestSupport.waitFor(() -> AppUtils.getProducts().containsKey("gem_5")
                && AppUtils.getOnlineConfig("difficulty", null) != null);
        assertEquals("[{\"productId\":\"gem_5\",\"price\":\"US$4.99\",\"description\":\"5 gems\"}]",
                AppUtils.loadProductJson());
        assertEquals("hard", AppUtils.getOnlineConfig("difficulty", null));
    }

    @Test
    public void moreAppsAreSavedWithTheirPicturesAndShown() throws Exception {
        HttpServer pictures = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pictures.createContext("/game.png", exchange -> {
            byte[] body = {(byte) 0x89, 'P', 'N', 'G'};
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pictures.start();
        try {
            JsonObject app = new JsonObject();
            app.addProperty("pic", "http://127.0.0.1:" + pictures.getAddress().getPort() + "/game.png");
            server.moreApps.add(app);
            SdkTestSupport.startSdk(activity);
            new MoreAppsLoadTask(activity).run();
            AppUtils.startMyMoreApp(activity);
            ShowGsDialog dialog = (ShowGsDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(1, ((LinearLayout) dialog.findViewById(R.id.viewpager_gs2)).getChildCount());
        } finally {
            pictures.stop(0);
        }
    }

    @Test
    public void anAppLinkThatStartedTheAppIsSentAtTheNextStart() throws Exception {
        startAsGuest();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fendedex://invite?from=42"));
        Activity linked = Robolectric.buildActivity(Activity.class, link).setup().get();
        AppUtils.onCreate(linked);
        assertFalse(server.appLinks.containsKey(AppUtils.getUnid()));
        AppUtils.initial(linked);
        SdkTestSupport.waitFor(() -> AppUtils.getString("fendedex_applinks_cb", null) == null);
        assertEquals("fendedex://invite?from=42", server.appLinks.get(AppUtils.getUnid()));
    }

    @Test
    public void anAppLinkOpensShareActivityWhichKeepsItAndStartsTheGame() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fendedex://gift?code=7"));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, link).create().get();
        assertEquals("fendedex://gift?code=7",
                PreferenceManager.getDefaultSharedPreferences(share).getString("fendedex_applinks_cb", null));
        assertTrue(share.isFinishing());
        assertEquals("org.cocos2dx.cpp.AppActivity",
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }
}
