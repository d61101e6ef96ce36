package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.util.Arrays;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Screen with no layout of its own that logs in to Facebook, loads the profile and binds it to the
 * current user, then always finishes and reports the outcome through the social connect callback.
 */
public class FacebookSocialConnectActivity extends Activity {

    static final Logger log = LoggerFactory.getLogger(FacebookSocialConnectActivity.class);

    // Binds the Facebook account to the current user on a background thread.
    static void connectSocial(FacebookSocialConnectActivity activity, boolean reconnect, JSONObject profile) {
        AppUtils.getExecutor().execute(new FacebookSocialConnectActivity$2(activity, profile, reconnect));
    }

    static void loadProfile(FacebookSocialConnectActivity activity) {
        boolean connectionSocial = false;
        log.info("facebook do connectionSocial:{}", connectionSocial);
        // The graph callback passes the profile JSON on to connectSocial with reconnect false, so
        // the first attempt never forces a rebind.
        activity.facebookCalls.loadMe(new FacebookSocialConnectActivity$3(activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the login flow started in onCreate can deliver its callback;
        // without it the login never completes.
        facebookCalls.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.checkApkSign(this);
        AppUtils.initLang(this);
        AppUtils.onCreate(this);
        handler = new Handler();

        facebookCalls = new FacebookCalls(this.getApplicationContext());
        // Logs out first so every visit runs a fresh login instead of reusing an earlier session.
        facebookCalls.logOut();
        facebookCalls.login(this, Arrays.asList("email", "public_profile", "user_friends"), new FacebookSocialConnectActivity$1(this));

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

    Handler handler;
    FacebookCalls facebookCalls;
}
