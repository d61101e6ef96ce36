package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.fendedex.server.GameServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The SDK's logins outside its window, each to its LoginCallback. */
@RunWith(RobolectricTestRunner.class)
public class SdkLoginsTest {
    private GameServer server;
    private Activity game;
    private final AtomicReference<Bundle> login = new AtomicReference<Bundle>();

    private final LoginCallback callback = new LoginCallback() {
        public void callback(boolean success, Bundle info) {
            login.set(success ? info : null);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        game = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestSupport.startSdk(game);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void facebookLoginGivesTheServersAccount() throws Exception {
        AppUtils.facebookLogin(game, callback);
        SdkTestSupport.waitFor(() -> login.get() != null);
        assertEquals(AppUtils.getUnid(), login.get().getString("unid"));
    }

    @Test
    public void aLoginReplyWithANullOrNestedFieldStillLogsIn() throws Exception {
        HttpServer reply = SdkTestSupport.replyServer(
                "{\"code\":1000,\"data\":{\"unid\":\"10077\",\"location\":null,\"vip\":{\"level\":2}}}");
        try {
            AppUtils.loginAsGuest(callback);
            SdkTestSupport.waitFor(() -> login.get() != null);
        } finally {
            reply.stop(0);
        }
        assertEquals("10077", login.get().getString("unid"));
        assertNull(login.get().getString("location"));
        assertEquals("{\"level\":2}", login.get().getString("vip"));
    }

    @Test
    public void amazonLoginGivesTheServersAccountAndIsKeptForNextTime() throws Exception {
        AppUtils.amazonLogin(game, callback);
        SdkTestSupport.waitFor(() -> login.get() != null);
        String unid = login.get().getString("unid");
        assertEquals(AppUtils.getUnid(), unid);
        assertTrue(AppUtils.getString("AMAZON_LOGIN", "").contains("amzn1.player"));
        login.set(null);
        AppUtils.amazonLogin(game, callback);
        SdkTestSupport.waitFor(() -> login.get() != null);
        assertEquals(unid, login.get().getString("unid"));
    }
}
