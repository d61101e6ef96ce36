package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import bolts.AppLinks;

import com.facebook.AccessToken;
import com.facebook.share.widget.LikeView;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShareActivity extends Activity {

    static final Logger logger = LoggerFactory.getLogger(ShareActivity.class);

    private FacebookCalls facebookCalls;

    private static void setFacebookStatus(int status) {
        AppUtils.saveString("facebook_status", String.valueOf(status));
    }

    private static int getFacebookStatus() {
        return Integer.valueOf(AppUtils.getString2("facebook_status", "0"));
    }

    static int getFacebookOp() {
        return Integer.valueOf(AppUtils.getString2("facebook_op", "0"));
    }

    final void performFacebookOperation() {
        setFacebookStatus(2);
        // The refs that the SDK hands in the start intent with the operation.
        ShareContentRef shareContent = (ShareContentRef) getIntent().getSerializableExtra("shareContentRef");
        AppInviteRef appInviteRef = (AppInviteRef) getIntent().getSerializableExtra("appInviteRef");

        switch (getFacebookOp()) {
            case 1:
                Log.w("ShareActivity", "share()");
                logger.debug("share to do");
                facebookCalls.share(this, shareContent.getContent(), new ShareActivity$4());
                break;
            case 2:
                Log.w("ShareActivity", "invate()");
                String applinkUrl = appInviteRef.getAppLinkUrl();
                facebookCalls.appInvites(this, applinkUrl, appInviteRef.getPreviewImageUrl(), new ShareActivity$3());
                break;
            case 3:
                Log.w("ShareActivity", "likePage()");
                likePage();
                break;
        }
    }

    public void likePage() {
        String url = AppUtils.getString2("facebook_likepage_url", null);
        facebookCalls.likePage(this, url, LikeView.ObjectType.PAGE, new ShareActivity$1());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.w("ShareActivity", "onActivityResult()");
        logger.info("onActivityResult() do");
        super.onActivityResult(requestCode, resultCode, data);
        if (facebookCalls != null) {
            facebookCalls.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (logger.isInfoEnabled()) {
            logger.info("onConfigurationChanged(Configuration)");
        }
        Log.w("ShareActivity", "onConfigurationChanged(Configuration)");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri targetUrl = AppLinks.getTargetUrl(getIntent());
        boolean handled = false;
        if (targetUrl != null) {
            Log.d("AppLinks", "start by applink:" + targetUrl);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("fendedex_applinks_cb", targetUrl.toString());
            editor.commit();
            Intent intent = getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName());
            startActivity(intent);
            finish();
            handled = true;
        }

        if (handled) {
            Log.w("ShareActivity", "handleApplinks() return");
            return;
        }
        AppUtils.checkApkSign(this);

        logger.info("onCreate() {}", getFacebookStatus());

        if (getFacebookStatus() == 0) {

            setTheme(android.R.style.Theme_Light_NoTitleBar);

            final int orientation = AppUtils.isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            logger.info("ShareActivity orientation:{} test for {}", orientation, getRequestedOrientation());
            final int cfg = getResources().getConfiguration().orientation;
            // Current configuration orientation expressed as a requested-orientation value
            int config = -1;
            if (cfg == 2) {
                config = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (cfg == 1) {
                config = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            }

            logger.info("ShareActivity config.orientation:{} {}", orientation, config);

            if (orientation != getRequestedOrientation() && orientation != config) {
                logger.info("reset view");
                setRequestedOrientation(orientation);
            } else {
                AppUtils.initLang(this);
                AppUtils.onCreate(this);

                facebookCalls = new FacebookCalls(getApplicationContext());
                setFacebookStatus(1);
                AccessToken token = AccessToken.getCurrentAccessToken();
                if (token != null && !token.isExpired()) {
                    Log.w("ShareActivity", "do logic action");
                    performFacebookOperation();
                } else {
                    List<String> permissionNeeds = Arrays.asList("email", "public_profile", "user_friends");
                    facebookCalls.login(this, permissionNeeds, new ShareActivity$2(this));
                }
            }
        } else {
            if (getFacebookOp() == 1) {
                finish();
            } else if (getFacebookOp() == 2) {
                if (getFacebookStatus() == 2) {
                    Log.w("ShareActivity", "finish a");
                    Toast.makeText(this, "op error 1", Toast.LENGTH_LONG).show();
                    finish();
                }
            } else if (getFacebookOp() == 3) {
                if (getFacebookStatus() == 2) {
                    Log.w("ShareActivity", "finish a");
                    Toast.makeText(this, "op error 2", Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                Toast.makeText(this, "op error unknown", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        AppUtils.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        AppUtils.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (AppUtils.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        AppUtils.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        logger.info("onstart");
        AppUtils.onStart(this);
        super.onStart();
        setVisible(true);
    }

    @Override
    protected void onStop() {
        AppUtils.onStop(this);
        super.onStop();
    }
}
