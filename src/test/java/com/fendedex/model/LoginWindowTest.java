package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.facebook.FacebookSdk;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK login window (FendeDexActivity) against the server stand-in, behind the signature check. */
@RunWith(RobolectricTestRunner.class)
public class LoginWindowTest {
    private GameServer server;
    private Activity game;
    private FendeDexActivity window;
    private final AtomicReference<Bundle> login = new AtomicReference<Bundle>();
    private final AtomicReference<Boolean> loggedIn = new AtomicReference<Boolean>();

    private final LoginCallback callback = new LoginCallback() {
        public void callback(boolean success, Bundle info) {
            loggedIn.set(success);
            login.set(info);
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
        AppUtils.onStop(game);
        server.stop();
    }

    /** FendeDexSDK.login: the window opens on the login page. */
    private void openWindow() {
        loggedIn.set(null);
        AppUtils.startLogin(game, callback);
        window = Robolectric.buildActivity(FendeDexActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private void click(int id) {
        window.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String text) {
        ((EditText) window.findViewById(id)).setText(text);
    }

    private void waitForLogin() throws Exception {
        SdkTestSupport.waitFor(() -> loggedIn.get() != null);
    }

    private void back() {
        window.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNewGuestLogsInAndTheWindowCloses() throws Exception {
        openWindow();
        click(R.id.guest_login);
        waitForLogin();
        assertTrue(loggedIn.get());
        assertEquals(AppUtils.getUnid(), login.get().getString("unid"));
        assertNotNull(login.get().getString("token"));
        assertTrue(window.isFinishing());
        assertEquals("2", AppUtils.getString("AUTO_LOGIN_STATUS", null));
    }

    @Test
    public void aReturningGuestIsAskedToBindAndPlaysOnAfterTheCountdown() throws Exception {
        openWindow();
        click(R.id.guest_login);
        waitForLogin();
        openWindow();
        click(R.id.guest_login);
        SdkTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertTrue(loggedIn.get());
        assertTrue(window.isFinishing());
    }

    @Test
    public void aGuestBindsAnAccountThenLogsInWithItsPassword() throws Exception {
        openWindow();
        click(R.id.guest_login);
        waitForLogin();
        String guestUnid = AppUtils.getUnid();
        openWindow();
        click(R.id.setting);
        click(R.id.binding);
        type(R.id.reg_username_edit, "miner_7");
        type(R.id.reg_password_edit, "abc12");
        type(R.id.reg_password_edit_2, "abc12");
        type(R.id.reg_email_edit, "");
        click(R.id.binding_button);
        assertEquals(window.getString(R.string.pwd_size), ShadowToast.getTextOfLatestToast());
        type(R.id.reg_password_edit, "abc123");
        type(R.id.reg_password_edit_2, "abc123");
        click(R.id.binding_button);
        SdkTestSupport.waitFor(() -> window.findViewById(R.id.login_btn) != null);
        assertEquals(window.getString(R.string.CODE_SUCCESS), ShadowToast.getTextOfLatestToast());

        assertEquals("miner_7", ((EditText) window.findViewById(R.id.username_edit)).getText().toString());
        click(R.id.login_btn);
        waitForLogin();
        assertTrue(loggedIn.get());
        assertEquals(guestUnid, login.get().getString("unid"));
        assertEquals("miner_7", login.get().getString("account_id"));
    }

    private void waitForToast(int textId, String suffix) throws Exception {
        String text = window.getString(textId) + suffix;
        SdkTestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRegisteredAccountLogsInAndATakenIdIsRefused() throws Exception {
        openWindow();
        click(R.id.register_btn);
        type(R.id.reg_username_edit, "digger_1");
        type(R.id.reg_password_edit, "pass123");
        type(R.id.reg_password_edit_2, "pass123");
        type(R.id.reg_email_edit, "");
        click(R.id.signup_button);
        SdkTestSupport.waitFor(() -> window.findViewById(R.id.login_btn) != null);
        assertEquals(window.getString(R.string.CODE_SUCCESS), ShadowToast.getTextOfLatestToast());

        click(R.id.register_btn);
        type(R.id.reg_username_edit, "digger_1");
        type(R.id.reg_password_edit, "other12");
        type(R.id.reg_password_edit_2, "other12");
        click(R.id.signup_button);
        waitForToast(R.string.CODE_ACCOUNT_EXIST, "(1001)");
        assertNotNull(window.findViewById(R.id.signup_button));
        back();
        assertEquals("digger_1", ((EditText) window.findViewById(R.id.username_edit)).getText().toString());
        click(R.id.login_btn);
        waitForLogin();
        assertTrue(loggedIn.get());
        assertEquals("digger_1", login.get().getString("account_id"));
    }

    @Test
    public void aForgottenPasswordIsAskedForWithTheAccountsEmailOnly() throws Exception {
        AccountApi.register("digger_2", "pass123", "digger@mine.org");
        openWindow();
        click(R.id.setting);
        click(R.id.forget_pwd_btn);
        type(R.id.account_id_edit, "digger_2");
        type(R.id.email_edit, "other@mine.org");
        click(R.id.forget_btn);
        waitForToast(R.string.CODE_ACCOUNT_EMAIL_NOT_MATCH, "(1001)");
        type(R.id.email_edit, "digger@mine.org");
        click(R.id.forget_btn);
        waitForToast(R.string.CODE_SUCCESS, "");
        assertNotNull(window.findViewById(R.id.edit_pwd_btn));
    }

    @Test
    public void aPasswordChangesOnlyWithTheOldOneAndThenTheNewOneLogsIn() throws Exception {
        AccountApi.register("digger_3", "pass123", "");
        openWindow();
        click(R.id.setting);
        click(R.id.edit_pwd_btn);
        type(R.id.user_edit, "digger_3");
        type(R.id.password_edit, "wrong12");
        type(R.id.npwd_edit, "newpw123");
        type(R.id.npwd_edit2, "newpw123");
        click(R.id.edit_btn);
        waitForToast(R.string.CODE_ACCOUNT_PWD_ERROR, "(1001)");
        type(R.id.password_edit, "pass123");
        click(R.id.edit_btn);
        waitForToast(R.string.CODE_SUCCESS, "");
        assertEquals(1001, AccountApi.login("digger_3", "pass123").get("code").getAsInt());
        back();
        assertEquals("newpw123", ((EditText) window.findViewById(R.id.password_edit)).getText().toString());
        click(R.id.login_btn);
        waitForLogin();
        assertTrue(loggedIn.get());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefusedAndTheWindowStays() throws Exception {
        openWindow();
        type(R.id.username_edit, "nobody");
        type(R.id.password_edit, "");
        click(R.id.login_btn);
        assertEquals(window.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        type(R.id.password_edit, "secret1");
        click(R.id.login_btn);
        SdkTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("(1001)"));
        assertEquals(window.getString(R.string.CODE_ACCOUNT_PWD_ERROR) + "(1001)", ShadowToast.getTextOfLatestToast());
        assertFalse(window.isFinishing());
        assertEquals(null, loggedIn.get());
    }

    @Test
    public void facebookLogsInAndKeepsTheFriendsUnderThePlayer() throws Exception {
        FacebookSdk.FRIENDS.add(new JSONObject().put("id", "300004").put("name", "Pal"));
        try {
            openWindow();
            click(R.id.fb_login);
            waitForLogin();
            assertTrue(loggedIn.get());
            assertEquals("3", AppUtils.getString("AUTO_LOGIN_STATUS", null));
            SdkTestSupport.waitFor(() -> AppUtils.loadFriendDataByType(2) != null);
        } finally {
            FacebookSdk.FRIENDS.clear();
        }
    }

    @Test
    public void googleLogsInWhenEnabled() throws Exception {
        openWindow();
        assertEquals(View.GONE, window.findViewById(R.id.gplus_login).getVisibility());
        AppUtils.setGoogleAccountEnabled(true);
        openWindow();
        click(R.id.gplus_login);
        waitForLogin();
        assertTrue(loggedIn.get());
        assertEquals("4", AppUtils.getString("AUTO_LOGIN_STATUS", null));
    }

    @Test
    public void autoLoginReplaysTheStoredWayAfterTwoSeconds() throws Exception {
        openWindow();
        click(R.id.fb_login);
        waitForLogin();
        openWindow();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AutoLoginDialog);
        assertEquals(null, loggedIn.get());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitForLogin();
        assertTrue(loggedIn.get());
    }

    @Test
    public void theBackKeyWalksThePagesAndLeavingTheWindowCancelsTheLogin() throws Exception {
        openWindow();
        click(R.id.setting);
        click(R.id.forget_pwd_btn);
        assertNotNull(window.findViewById(R.id.forget_btn));
        back();
        assertNotNull(window.findViewById(R.id.edit_pwd_btn));
        back();
        click(R.id.register_btn);
        assertNotNull(window.findViewById(R.id.signup_button));
        back();
        assertNotNull(window.findViewById(R.id.login_btn));
        back();
        assertTrue(window.isFinishing());
        assertFalse(loggedIn.get());
    }
}
