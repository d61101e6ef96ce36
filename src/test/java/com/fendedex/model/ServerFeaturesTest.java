package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fendedex.server.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ServerFeaturesTest {
    private GameServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestSupport.startSdk(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void queryTimeGivesTheServersClock() throws Exception {
        final AtomicReference<Long> time = new AtomicReference<Long>();
        long before = System.currentTimeMillis();
        AppUtils.queryTime(new ArgCallback<Long>() {
            public void callback(Long value) {
                time.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> time.get() != null);
        assertTrue(time.get() >= before);
    }
}
