/*
 * Login page: handles clicks for password, guest, Facebook and Google sign-in plus the auto-login
 * and settings controls. Each sign-in request runs on AppUtils' executor, and results come back as
 * runnables posted to the page handler. Most of these end in LoginResultTask with mode 1 password,
 * 2 guest, 3 Facebook or 4 Google. On show it may open an auto-login dialog that replays the
 * stored login two seconds later unless cancelled. The static log and autoLoginShowing are shared
 * with the helper classes.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LoginView extends BaseSdkPage implements GoogleCalls.GoogleAccountCallback, GoogleCalls.FriendsCallback {
    static final Logger log = LoggerFactory.getLogger(LoginView.class);
    /**
     * Built from the application context in the constructor; starts Facebook login and receives
     * forwarded activity results.
     */
    FacebookCalls facebookCalls;
    /**
     * Set only when showLayout starts an auto-login; AutoLoginTimeoutRunnable uses it to close the
     * dialog before replaying.
     */
    Dialog autoLoginDialog;
    /**
     * Set true when the auto-login dialog is created and cleared only by its cancel view or the
     * back key; AutoLoginTimeoutRunnable acts only while it is true.
     */
    static boolean autoLoginShowing = false;

    public LoginView(Activity activity, ProgressDialog progressDialog, Handler handler) {
        // Landscape uses the alternate layout; both layouts are searched for the same view ids
        // below.
        super(AppUtils.isLandscape() ? R.layout.fendedex_login2 : R.layout.fendedex_login, activity, progressDialog, handler);
        this.facebookCalls = new FacebookCalls(activity.getApplicationContext());
    }

    @Override
    public final void showLayout() {
        super.showLayout();

        int[] clickIds = {R.id.login_btn, R.id.register_btn, R.id.register_btn, R.id.guest_login, R.id.fb_login, R.id.auto_login, R.id.setting, R.id.auto_login_text, R.id.gplus_login};
        for (int i = 0; i < clickIds.length; i++) {
            this.bindClick(clickIds[i]);
        }
        log.info("login onCreate 1");
        String autoStr = AppUtils.getString("auto_login", null);
        boolean doStatusFlag;
        // A missing auto_login key counts as enabled and is saved as true, so the first show ticks
        // the checkbox.
        if (autoStr == null) {
            AppUtils.saveString("auto_login", "true");
            doStatusFlag = true;
        } else {
            doStatusFlag = "true".equalsIgnoreCase(autoStr);
        }

        log.info("login onCreate 2");
        ((EditText) this.getActivity().findViewById(R.id.username_edit)).setText(AppUtils.getString("accountid", ""));
        ((EditText) this.getActivity().findViewById(R.id.password_edit)).setText(AppUtils.getString("password", ""));
        ((CheckBox) this.getActivity().findViewById(R.id.auto_login)).setChecked(doStatusFlag);
        this.getActivity().findViewById(R.id.gplus_login).setVisibility(AppUtils.isGoogleAccountEnabled() ? View.VISIBLE
                : View.GONE);
        log.info("login onCreate 3");
        // Holds the saved AUTO_LOGIN_STATUS. A value that fails to parse is logged and leaves 0,
        // which disables auto-login below.
        AtomicInteger status = new AtomicInteger(0);

        try {
            status.set(Integer.parseInt(AppUtils.getString("AUTO_LOGIN_STATUS", "0")));
        } catch (Exception e) {
            log.warn("Exception", e);
        }

        log.debug("auto login status doStatusFlag:{} status:{} AppUtils.isAutoLogin():{}", new Object[]{doStatusFlag, status.get(), AppUtils.isLoggingIn()});
        // Auto-login needs the saved setting, a status above 0 and AppUtils reporting a login in
        // progress; that state is reset at once. For example, with auto_login true and status 3,
        // the Facebook button is replayed after 2000 ms.
        if (doStatusFlag && status.get() > 0 && AppUtils.isLoggingIn()) {
            autoLoginShowing = true;
            AppUtils.resetLoggingIn();
            this.autoLoginDialog = new AutoLoginDialog(this, this.getActivity(), R.style.dialogTheme);
            log.info("autoadialog created ........");
            log.info("autoadialog ........{}", this.autoLoginDialog.isShowing());
            this.autoLoginDialog.show();
            log.info("autoadialog ........{}", this.autoLoginDialog.isShowing());
            this.getHandler().postDelayed(new AutoLoginTimeoutRunnable(this, status), 2000L);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        handleClick(view.getId());
    }

    /**
     * Takes only an id, so AutoLoginTimeoutRunnable can replay a button without a View.
     */
    public final void handleClick(int viewId) {
        log.debug("view id:{}", viewId);
        if (viewId == R.id.register_btn) {
            this.showPage(LoginScreen.class.getName());
        } else if (viewId == R.id.fb_login) {
            // A missing fb_login_do_auto counts as true; FacebookLoginTask sets it to false after
            // such a login.
            boolean fbAutoLogin = "true".equalsIgnoreCase(AppUtils.getString("fb_login_do_auto", "true"));
            facebookCalls.login(getActivity(), Arrays.asList("email", "public_profile", "user_friends"), new FacebookLoginCallback(this, fbAutoLogin));
        } else {
            if (viewId == R.id.login_btn) {
                String username = ((EditText) this.getActivity().findViewById(R.id.username_edit)).getEditableText().toString();
                // A blank username or password shows a toast, closes the progress dialog if it
                // shows, and sends no request.
                if (!AdNetworkConfig.isNotBlank(username)) {
                    Toast.makeText(this.getActivity(), R.string.login_empty, Toast.LENGTH_LONG).show();
                    if (this.getProgressDialog().isShowing()) {
                        this.getProgressDialog().cancel();
                    }
                    return;
                }

                String password = ((EditText) this.getActivity().findViewById(R.id.password_edit)).getEditableText().toString();
                if (!AdNetworkConfig.isNotBlank(password)) {
                    Toast.makeText(this.getActivity(), R.string.login_empty, Toast.LENGTH_LONG).show();
                    if (this.getProgressDialog().isShowing()) {
                        this.getProgressDialog().cancel();
                    }
                    return;
                }

                if (!this.getProgressDialog().isShowing()) {
                    this.getProgressDialog().show();
                }

                // PasswordLoginTask makes the request off the handler thread and posts the result
                // back in mode 1.
                AppUtils.getExecutor().execute(new PasswordLoginTask(this, username, password));
            } else if (viewId == R.id.guest_login) {
                // An empty stored id means a new guest: an id comes from AppUtils and
                // existingGuest is false, so GuestLoginTask skips the bind prompt. A stored id
                // sets existingGuest, so the reply goes through GuestLoginResultRunnable.
                String guestId = AppUtils.getString("guest_login", "");
                boolean existingGuest;
                if ("".equals(guestId)) {
                    guestId = AppUtils.getGuestId();
                    existingGuest = false;
                } else {
                    existingGuest = true;
                }

                // A null or empty id shows an error toast instead. A valid id is saved, so the
                // next guest login counts as existing.
                if (guestId != null && !"".equals(guestId)) {
                    AppUtils.saveString("guest_login", guestId);
                    if (!this.getProgressDialog().isShowing()) {
                        this.getProgressDialog().show();
                    }

                    AppUtils.getExecutor().execute(new GuestLoginTask(this, guestId, existingGuest));
                } else {
                    Toast.makeText(this.getActivity(), R.string.guest_login_error, Toast.LENGTH_LONG).show();
                }
            } else if (viewId == R.id.auto_login_text) {
                // Tapping the label flips the checkbox by hand and saves the new state.
                boolean autoLogin = !((CheckBox) this.getActivity().findViewById(R.id.auto_login)).isChecked();
                ((CheckBox) this.getActivity().findViewById(R.id.auto_login)).setChecked(autoLogin);
                log.debug("auto login is:{}", autoLogin);
                AppUtils.saveString("auto_login", String.valueOf(autoLogin));
            } else if (viewId == R.id.auto_login) {
                // A CheckBox toggles itself before its click is delivered, so the current state is
                // what gets saved.
                boolean checked = ((CheckBox) this.getActivity().findViewById(viewId)).isChecked();
                log.debug("auto login is:{}", checked);
                AppUtils.saveString("auto_login", String.valueOf(checked));
            } else if (viewId == R.id.setting) {
                this.showPage(AccountView.class.getName());
            } else if (viewId == R.id.gplus_login && AppUtils.isGoogleAccountEnabled() && AppUtils.getGoogleCalls() != null) {
                AppUtils.getGoogleCalls().connect(this.getActivity(), this, this);
            }
        }

    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to both sign-in wrappers, so each also sees request codes
        // meant for the other.
        if (this.facebookCalls != null) {
            this.facebookCalls.onActivityResult(requestCode, resultCode, data);
        }

        if (AppUtils.getGoogleCalls() != null) {
            AppUtils.getGoogleCalls().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected final void onInit() {
        if (AppUtils.getGoogleCalls() != null) {
            AppUtils.getGoogleCalls().init();
        }

    }

    @Override
    public void postFriends(List<GoogleCalls.GoogleAccount> friends) {
        // Null or empty lists are ignored. Each friend becomes an object with id, name and the
        // Google channel value, and SaveFriendsTask stores and uploads the list on the executor.
        if (friends != null && friends.size() != 0) {
            List friendsList = new ArrayList();
            Iterator iterator = friends.iterator();

            while (iterator.hasNext()) {
                GoogleCalls.GoogleAccount friend = (GoogleCalls.GoogleAccount) iterator.next();
                JsonObject friendsObj = new JsonObject();
                friendsObj.addProperty("id", friend.getId());
                friendsObj.addProperty("name", friend.getDisplayName());
                friendsObj.addProperty("third_party", Integer.valueOf(ChannelType.GOOGLE.getValue()));
                friendsList.add(friendsObj);
            }

            AppUtils.getExecutor().execute(new SaveFriendsTask(friendsList));
        }

    }

    @Override
    public void postGoogleAccount(GoogleCalls.GoogleAccount googleAccount) {
        // Shows the progress dialog through the handler. A null account posts LoginResultTask with
        // no reply in mode 4 instead of starting a request.
        this.getHandler().post(new ShowProgressRunnable(this));
        if (googleAccount == null) {
            this.getHandler().post(new LoginResultTask(this, null, 4));
        } else {
            AppUtils.getExecutor().execute(new GoogleLoginTask(this, googleAccount));
        }

    }
}
