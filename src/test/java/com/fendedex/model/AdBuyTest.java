package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBuyTest {

    @Test
    public void initialThenAdBuyPlaysAVideoThroughItsNetwork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.setSignCodeCheckEnabled(false);
        AppUtils.initial(activity);
        AppUtils.onCreate(activity);
        AppUtils.saveString("DR_OL_FIX_KEY_ADAPP_CONF", "VUNGLE#VUNGLE:1");
        final List<String> events = new ArrayList<String>();
        AppUtils.initAdBuyCallback(activity, new AdBuyCallback() {
            public void onContentShow() { events.add("show"); }
            public void onContentDismiss() { events.add("dismiss"); }
            public void buyResultCallback(int status) { events.add("reward " + status); }
        });
        ShadowLooper.idleMainLooper();

        assertTrue(AppUtils.isAdBuyEnabled());
        assertTrue(AppUtils.startAdBuy());
        ShadowLooper.idleMainLooper();
        assertEquals("[show, reward 0, dismiss]", events.toString());
    }
}
