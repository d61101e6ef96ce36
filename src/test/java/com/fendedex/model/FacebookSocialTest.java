package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.fendedex.sdk.r.R;
import com.fendedex.server.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/** Facebook social features through the Facebook stand-in and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FacebookSocialTest {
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
        FacebookSdk.FRIENDS.clear();
        server.stop();
    }

    private void newGuest() throws Exception {
        AppUtils.saveString("guest_login", "guest-" + UUID.randomUUID());
        String before = AppUtils.getUnid();
        AppUtils.asynLogin(activity);
        SdkTestSupport.waitFor(() -> AppUtils.getUnid() != null && !AppUtils.getUnid().equals(before));
    }

    /** connectSocialFacebook opens its activity; the result reaches the ArgCallback. */
    private FacebookSocialConnectActivity connect(AtomicReference<Boolean> result) {
        AppUtils.connectSocialFacebook(activity, new ArgCallback<Boolean>() {
            public void callback(Boolean connected) {
                result.set(connected);
            }
        });
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(FacebookSocialConnectActivity.class, started).create().get();
    }

    @Test
    public void anAccountConnectsAndOneLinkedElsewhereIsReconnectedThenDisconnected() throws Exception {
        newGuest();
        AtomicReference<Boolean> first = new AtomicReference<Boolean>();
        FacebookSocialConnectActivity screen = connect(first);
        SdkTestSupport.waitFor(() -> first.get() != null);
        assertTrue(first.get());
        assertTrue(screen.isFinishing());

        newGuest();
        AtomicReference<Boolean> second = new AtomicReference<Boolean>();
        connect(second);
        SdkTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        SdkTestSupport.waitFor(() -> second.get() != null);
        assertTrue(second.get());

        AtomicReference<Boolean> done = new AtomicReference<Boolean>();
        AppUtils.disconnectSocialFacebook(() -> done.set(true));
        SdkTestSupport.waitFor(() -> done.get() != null);
        newGuest();
        AtomicReference<Boolean> third = new AtomicReference<Boolean>();
        connect(third);
        SdkTestSupport.waitFor(() -> third.get() != null);
        assertTrue(third.get());
    }

    @Test
    public void theConnectedNameAndTheSavedFriendsAreRead() throws Exception {
        FacebookSdk.FRIENDS.add(new JSONObject().put("id", "300003").put("name", "Pal"));
        AtomicReference<Boolean> login = new AtomicReference<Boolean>();
        AppUtils.facebookLogin(activity, (success, info) -> login.set(success));
        SdkTestSupport.waitFor(() -> AppUtils.loadFriendDataByType(2) != null);
        assertEquals("[{\"id\":\"300003\",\"name\":\"Pal\",\"third_party\":2}]", AppUtils.loadFriendDataByType(2));
        AtomicReference<String> name = new AtomicReference<String>();
        AppUtils.loadConnectSocialFacebookName(new ArgCallback<String>() {
            public void callback(String value) {
                name.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> name.get() != null);
        assertEquals(FacebookSdk.userName, name.get());
    }

    @Test
    public void aLinkIsSharedAnInviteSentAndAPageLikedWithItsStatus() throws Exception {
        AtomicReference<Boolean> shared = new AtomicReference<Boolean>();
        AppUtils.doShare(activity, ShareContentRef.create(new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://example.com/minedarkworld")).build(), shared::set));
        SdkTestSupport.waitFor(() -> shared.get() != null);
        assertTrue(shared.get());

        AtomicReference<Boolean> invited = new AtomicReference<Boolean>();
        AppUtils.doAppInvites(activity, AppInviteRef.create("https://example.com/app", null, invited::set));
        SdkTestSupport.waitFor(() -> invited.get() != null);
        assertTrue(invited.get());

        String page = "https://example.com/minedarkworld-page";
        AtomicReference<FbLikedStatus> before = new AtomicReference<FbLikedStatus>();
        AppUtils.queryLikeStatus(activity, page, new ArgCallback<FbLikedStatus>() {
            public void callback(FbLikedStatus value) {
                before.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> before.get() != null);
        assertEquals(page, before.get().getName());
        assertEquals(false, before.get().isLiked());

        AtomicReference<String> liked = new AtomicReference<String>();
        AppUtils.doLikePage(activity, before.get().getId(), (isLiked, pageId) -> liked.set(isLiked + " " + pageId));
        SdkTestSupport.waitFor(() -> liked.get() != null);
        assertEquals("true " + before.get().getId(), liked.get());

        AtomicReference<FbLikedStatus> after = new AtomicReference<FbLikedStatus>();
        AppUtils.queryLikeStatus(activity, page, new ArgCallback<FbLikedStatus>() {
            public void callback(FbLikedStatus value) {
                after.set(value);
            }
        });
        SdkTestSupport.waitFor(() -> after.get() != null);
        assertTrue(after.get().isLiked());
        assertEquals(1, after.get().getLikes());
    }

    @Test
    public void shareActivityRunsAShareAndAnInviteForALoggedInUser() throws Exception {
        AtomicReference<Boolean> login = new AtomicReference<Boolean>();
        AppUtils.facebookLogin(activity, (success, info) -> login.set(success));
        SdkTestSupport.waitFor(() -> login.get() != null);
        AppUtils.saveString("facebook_op", "1");
        Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("shareContentRef", ShareContentRef.create(
                new ShareLinkContent.Builder().setContentUrl(Uri.parse("https://example.com/app")).build(), null))).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("2", AppUtils.getString("facebook_status", "0"));

        AppUtils.saveString("facebook_op", "2");
        AppUtils.saveString("facebook_status", "0");
        Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("appInviteRef",
                AppInviteRef.create("https://example.com/app", null, null))).setup();
        ShadowLooper.idleMainLooper();
        assertEquals("2", AppUtils.getString("facebook_status", "0"));
    }
}
