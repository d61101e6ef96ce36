/*
 * Runs a Facebook login and then binds the Facebook account to the app user on the server.
 * onCreate clears any earlier Facebook session and starts a login; on success,
 * ConnectLoginCallback asks for friends and the profile, and ProfileCallback hands the profile to
 * BindTask on the shared executor. BindTask posts one of four outcome runnables back through the
 * activity's handler. Each final outcome shows a toast, reports true or false to the app's social
 * connect callback when one is set, and finishes the activity. The handler and facebookCalls
 * fields are set in onCreate, and every later step reads them.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FacebookSocialConnectActivity extends Activity {

    static final Logger log = LoggerFactory.getLogger(FacebookSocialConnectActivity.class);

    // Binds the Facebook account to the current user on a background thread.
    static void connectSocial(FacebookSocialConnectActivity activity, boolean reconnect, JSONObject profile) {
        AppUtils.getExecutor().execute(new BindTask(activity, profile, reconnect));
    }

    /**
     * Requests the signed-in user's profile; ProfileCallback then starts a first bind with
     * reconnect false.
     */
    static void loadProfile(FacebookSocialConnectActivity activity) {
        boolean connectionSocial = false;
        log.info("facebook do connectionSocial:{}", connectionSocial);
        activity.facebookCalls.loadMe(new ProfileCallback(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the login screen's result to facebookCalls, which started that login in onCreate.
        facebookCalls.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.checkApkSign(this);
        AppUtils.initLang(this);
        AppUtils.onCreate(this);
        // A Handler made here is bound to the thread running onCreate, so BindTask's posts land
        // back on that thread.
        handler = new Handler();

        facebookCalls = new FacebookCalls(this.getApplicationContext());
        // Any earlier session is cleared, so each launch goes through the login screen with the
        // three permissions below.
        facebookCalls.logOut();
        facebookCalls.login(this, Arrays.asList("email", "public_profile", "user_friends"), new ConnectLoginCallback(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.onDestroy(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtils.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppUtils.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppUtils.onStop(this);
    }

    /**
     * Created in onCreate; BindTask posts its outcome runnables here.
     */
    Handler handler;
    /**
     * Created in onCreate and used for login, the friends request, the profile request and result
     * forwarding.
     */
    FacebookCalls facebookCalls;

    /**
     * Error and cancel both report false and close the activity; success goes on to load friends
     * and the profile.
     */
    static final class ConnectLoginCallback implements FacebookCalls.LoginCallback {
        private FacebookSocialConnectActivity activity;

        ConnectLoginCallback(FacebookSocialConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onError(FacebookException e) {
            log.warn("Exception", e);
            Toast.makeText(activity, R.string.network_fail, Toast.LENGTH_LONG).show();
            if(AppUtils.getSocialConnectCallback() != null) {
                AppUtils.getSocialConnectCallback().callback(false);
            }
            activity.finish();
        }

        @Override
        public final void onSuccess(LoginResult ret) {
            log.info("facebook do result {}", ret);
            // Friends go to the app-wide callback and do not affect the binding steps that follow.
            activity.facebookCalls.loadFriend(AppUtils.getFriendsCallback());
            loadProfile(activity);
        }

        @Override
        public final void onCancel() {
            log.info("user cannel");
            Toast.makeText(activity, android.R.string.cancel, Toast.LENGTH_LONG).show();
            if(AppUtils.getSocialConnectCallback() != null) {
                AppUtils.getSocialConnectCallback().callback(false);
            }
            activity.finish();
        }
    }

    /**
     * Sends the unid, the Facebook channel value, the current Facebook user id and the profile
     * name to the server, then picks the outcome to show.
     */
    static final class BindTask implements Runnable {
        final FacebookSocialConnectActivity activity;
        private final JSONObject profile;
        private final boolean reconnect;

        BindTask(FacebookSocialConnectActivity socialConnectActivity, JSONObject profile, boolean reconnect) {
            activity = socialConnectActivity;
            this.profile = profile;
            this.reconnect = reconnect;
        }

        @Override
        public final void run() {
            try {
                log.info("facebook object:{}", profile);
                JsonObject ret = AccountApi.connectSocialAccount(AppUtils.getUnid(), ChannelType.FACEBOOK.getValue(), AccessToken.getCurrentAccessToken().getUserId(), profile.getString("name"), reconnect);
                // Only code 1000 counts as an answered request. For example,
                // {"code":1000,"data":{"status":true}} gives BindSucceeded; status false gives
                // RebindFailed when reconnect is true and RebindQuestion otherwise; any other
                // code, or a null reply, gives BindFailed.
                if(ret != null && ret.has("code") && ret.get("code").getAsInt() == 1000) {
                    JsonObject data = ret.getAsJsonObject("data");
                    if(data.getAsJsonPrimitive("status").getAsBoolean()) {
                        activity.handler.post(new BindSucceeded(this));
                    } else if(reconnect){
                        activity.handler.post(new RebindFailed(this));
                    } else {
                        activity.handler.post(new RebindQuestion(this, profile));
                    }
                } else {
                    activity.handler.post(new BindFailed(this, ret));
                }
            } catch (Exception e) {
                if(AppUtils.getSocialConnectCallback() != null) {
                    AppUtils.getSocialConnectCallback().callback(false);
                }
                activity.finish();
                log.warn("Exception", e);
            }
        }
    }

    /**
     * Shows the server's message when the reply has codeValue, otherwise a generic failure text,
     * then reports false.
     */
    static final class BindFailed implements Runnable {
        private BindTask parent;

        BindFailed(BindTask connectRunnable, JsonObject data) {
            parent = connectRunnable;
            result = data;
        }

        @Override
        public final void run() {
            // The text is the looked-up string for codeValue followed by the numeric code in
            // brackets, so a reply with code 1003 ends in "(1003)".
            if(result != null && result.has("codeValue")) {
                Toast.makeText(parent.activity, AppUtils.findCodeString(result.get("codeValue").getAsString()) + "(" + result.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(parent.activity, R.string.unknown_fail, Toast.LENGTH_LONG).show();
            }
            if(AppUtils.getSocialConnectCallback() != null) {
                AppUtils.getSocialConnectCallback().callback(false);
            }
            parent.activity.finish();
        }

        private final JsonObject result;
    }

    /**
     * Reached only when the server answered code 1000 with status true; the only outcome that
     * reports true.
     */
    static final class BindSucceeded implements Runnable {
        private BindTask parent;

        BindSucceeded(BindTask connectRunnable) {
            parent = connectRunnable;
        }

        @Override
        public final void run() {
            Toast.makeText(parent.activity, R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
            if(AppUtils.getSocialConnectCallback() != null) {
                AppUtils.getSocialConnectCallback().callback(true);
            }
            parent.activity.finish();
        }
    }

    /**
     * Reached when the server still answers status false on a reconnect attempt, so the question
     * is not asked a second time.
     */
    static final class RebindFailed implements Runnable {
        private BindTask parent;

        RebindFailed(BindTask connectRunnable) {
            parent = connectRunnable;
        }

        @Override
        public final void run() {
            Toast.makeText(parent.activity, R.string.network_fail, Toast.LENGTH_LONG).show();
            if(AppUtils.getSocialConnectCallback() != null) {
                AppUtils.getSocialConnectCallback().callback(false);
            }
            parent.activity.finish();
        }
    }

    /**
     * Asks the user whether to go ahead with the binding after the server answered status false on
     * a first attempt.
     */
    static final class RebindQuestion implements Runnable {
        final BindTask parent;
        private final JSONObject profile;

        RebindQuestion(BindTask parent, JSONObject profile) {
            this.parent = parent;
            this.profile = profile;
        }

        @Override
        public final void run() {
            ConfirmDialog confirmDialog = new ConfirmDialog(parent.activity);
            confirmDialog.setTitle(R.string.login_alt_title);
            confirmDialog.setMessage(R.string.connect_social_account);
            confirmDialog.setNegativeButton(android.R.string.cancel, new RebindCancelListener(this));
            confirmDialog.setPositiveButton(R.string.enter_label, new RebindConfirmListener(this, profile));
            confirmDialog.show();

        }
    }

    /**
     * Declining reports false and closes the activity without another server call.
     */
    static final class RebindCancelListener implements View.OnClickListener {
        private RebindQuestion parent;

        RebindCancelListener(RebindQuestion dialogRunnable) {
            super();
            parent = dialogRunnable;
        }

        @Override
        public final void onClick(View v) {
            if(AppUtils.getSocialConnectCallback() != null) {
                AppUtils.getSocialConnectCallback().callback(false);
            }
            parent.parent.activity.finish();
        }
    }

    /**
     * Confirming starts the bind again off the UI thread, carrying the same profile.
     */
    static final class RebindConfirmListener implements View.OnClickListener {
        RebindQuestion parent;
        private final JSONObject profile;

        RebindConfirmListener(RebindQuestion dialogRunnable, JSONObject profile) {
            this.profile = profile;
            parent = dialogRunnable;
        }

        @Override
        public final void onClick(View v) {
            AppUtils.getExecutor().execute(new RebindTask(this, profile));
        }
    }

    static final class RebindTask implements Runnable {
        private RebindConfirmListener parent;
        private final JSONObject profile;

        RebindTask(RebindConfirmListener clickListener, JSONObject profile) {
            this.parent = clickListener;
            this.profile = profile;
        }

        @Override
        public final void run() {
            // Walks back through the listener, the question and the first BindTask to reach the
            // activity, and binds with reconnect true.
            connectSocial(parent.parent.parent.activity, true, profile);
        }
    }

    /**
     * Hands the loaded profile straight to a first bind attempt with reconnect false.
     */
    static final class ProfileCallback implements GraphRequest.GraphJSONObjectCallback {
        private FacebookSocialConnectActivity activity;

        ProfileCallback(FacebookSocialConnectActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onCompleted(JSONObject object, GraphResponse response) {
            log.info("facebook load me:{}", object);
            connectSocial(activity, false, object);
        }
    }
}
