package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fendedex.server.GameServer;
import com.sponsorpay.publisher.SponsorPayPublisher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The ad networks the SDK registers, played through the game's AdBuyCallback. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private GameServer server;
    private Activity activity;
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        server.config.addProperty("adCount", 5);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestSupport.startSdk(activity);
        AppUtils.initAdBuyCallback(activity, new AdBuyCallback() {
            public void onContentShow() { events.add("show"); }
            public void onContentDismiss() { events.add("dismiss"); }
            public void buyResultCallback(int status) { events.add("reward " + status); }
        });
        AppUtils.onResume(activity);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<String> play(String network) {
        AppUtils.saveString("DR_OL_FIX_KEY_ADAPP_CONF", network);
        events.clear();
        assertTrue(network, AppUtils.isAdBuyEnabled());
        assertTrue(network, AppUtils.startAdBuy());
        ShadowLooper.idleMainLooper();
        return new ArrayList<String>(events);
    }

    @Test
    public void eachRewardedNetworkPlaysThroughTheGamesCallback() {
        assertEquals("[show, reward 5, dismiss]", play("VUNGLE").toString());
        assertEquals("[show, dismiss, reward 5]", play("UNITY").toString());
        assertEquals("[show, reward 5, dismiss]", play("FLURRY#FLURRY:1").toString());
        assertEquals("[show, dismiss, reward 5]", play("ADCOLONY#ADCOLONY:1").toString());
        assertEquals("[show, dismiss, reward 1, dismiss]", play("CHARTBOOST#CHARTBOOST:2|VUNGLE:1").toString());
    }

    @Test
    public void aFyberOfferEndsWithItsActivityAndPaysItsCoins() {
        assertEquals("[show]", play("FYBER").toString());
        Intent offer = shadowOf(activity).getNextStartedActivityForResult().intent;
        AppUtils.onActivityResult(activity, 1991, Activity.RESULT_OK, SponsorPayPublisher.finishEngagement(offer));
        ShadowLooper.idleMainLooper();
        assertEquals("[show, dismiss, reward 10]", events.toString());
    }

    @Test
    public void admobIsNotAnAdBuyUnlessPreferredButPlaysAsTheFreeAd() {
        AppUtils.saveString("DR_OL_FIX_KEY_ADAPP_CONF", "TAPJOY#ADMOB:1");
        assertFalse(AppUtils.isAdBuyEnabled());
        assertFalse(AppUtils.startAdBuy());
        assertTrue(AppUtils.isAdmobEnabled());
        assertTrue(AppUtils.startAdmob());
        ShadowLooper.idleMainLooper();
        assertEquals("[show, dismiss]", events.toString());
    }

    @Test
    public void chartboostShowsInterstitialsAndMoreApps() {
        assertTrue(AppUtils.isInterstitialEnabled());
        assertTrue(AppUtils.startInterstitial());
        assertTrue(AppUtils.isMoreAppEnabled());
        assertTrue(AppUtils.startMoreApp());
        assertTrue(Chartboost.SHOWN.containsAll(java.util.Arrays.asList("interstitial:Default", "moreapps:Default")));
    }

    @Test
    public void aBannerIsAddedHiddenWithItsSizeThenShownAndHidden() {
        assertFalse(AppUtils.isHadAdmobBanner("banner-1"));
        AppUtils.addAdmobBanner(activity, "banner-1", AppUtils.gravity_bottom_center, AdSize.LARGE_BANNER);
        AdView banner = (AdView) activity.findViewById("banner-1".hashCode());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(AdSize.LARGE_BANNER, banner.getAdSize());
        AppUtils.showAdmobBanner("banner-1");
        assertEquals(View.VISIBLE, banner.getVisibility());
        AppUtils.hiddenAdmobbanner("banner-1");
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(AppUtils.isHadAdmobBanner("banner-1"));
    }
}
