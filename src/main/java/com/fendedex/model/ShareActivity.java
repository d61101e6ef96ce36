/*
 * Runs one Facebook action (share, app invite or page like) chosen by the stored "facebook_op"
 * value, and records its progress in the stored "facebook_status" value. onCreate first handles
 * app-link launches by saving the target URL and handing off to the app's launch activity.
 * Otherwise, on status 0 it may first re-request the orientation; then it builds FacebookCalls,
 * sets status 1, and either performs the action at once when a valid access token exists or logs
 * in through OperationLoginCallback. performFacebookOperation sets status 2 before dispatching, so
 * a later onCreate with a nonzero status can decide whether to close. Activity results are passed
 * on to FacebookCalls.
 */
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
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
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

    /**
     * Integer.valueOf throws NumberFormatException if the stored text is not a number.
     */
    private static int getFacebookStatus() {
        return Integer.valueOf(AppUtils.getString("facebook_status", "0"));
    }

    /**
     * 1 means share, 2 app invite and 3 page like; performFacebookOperation ignores any other
     * value.
     */
    static int getFacebookOp() {
        return Integer.valueOf(AppUtils.getString("facebook_op", "0"));
    }

    final void performFacebookOperation() {
        // Status 2 marks the action as dispatched; the nonzero-status branch of onCreate uses it
        // to finish the invite and like flows.
        setFacebookStatus(2);
        // The refs that the SDK hands in the start intent with the operation.
        ShareContentRef shareContent = (ShareContentRef) getIntent().getSerializableExtra("shareContentRef");
        AppInviteRef appInviteRef = (AppInviteRef) getIntent().getSerializableExtra("appInviteRef");

        switch (getFacebookOp()) {
            case 1:
                Log.w("ShareActivity", "share()");
                logger.debug("share to do");
                // Op 1 depends on the "shareContentRef" extra, and op 2 on the "appInviteRef"
                // extra.
                facebookCalls.share(this, shareContent.getContent(), new ShareStatusLog());
                break;
            case 2:
                Log.w("ShareActivity", "invate()");
                String applinkUrl = appInviteRef.getAppLinkUrl();
                facebookCalls.appInvites(this, applinkUrl, appInviteRef.getPreviewImageUrl(), new InviteStatusLog());
                break;
            case 3:
                Log.w("ShareActivity", "likePage()");
                likePage();
                break;
        }
    }

    public void likePage() {
        // The page URL comes from preferences, with null passed as the default.
        String url = AppUtils.getString("facebook_likepage_url", null);
        facebookCalls.likePage(this, url, LikeView.ObjectType.PAGE, new LikePageStatusLog());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.w("ShareActivity", "onActivityResult()");
        logger.info("onActivityResult() do");
        super.onActivityResult(requestCode, resultCode, data);
        // facebookCalls stays null when onCreate returned early: an app-link launch, an
        // orientation reset, or a nonzero status.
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

        // An app-link launch never runs a Facebook action; the URL is saved under
        // "fendedex_applinks_cb" and the app is relaunched.
        Uri targetUrl = AppLinks.getTargetUrl(getIntent());
        boolean handled = false;
        if (targetUrl != null) {
            Log.d("AppLinks", "start by applink:" + targetUrl);
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("fendedex_applinks_cb", targetUrl.toString());
            // commit writes synchronously, so the URL is stored before the launch activity starts.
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

            // Example: isLandscape true but the activity is portrait and does not request
            // landscape, so landscape is requested and the setup is skipped this time; status is
            // still 0, so a re-created activity runs the setup.
            final int orientation = AppUtils.isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            logger.info("ShareActivity orientation:{} test for {}", orientation, getRequestedOrientation());
            final int cfg = getResources().getConfiguration().orientation;
            // Current configuration orientation expressed as a requested-orientation value
            int config = -1;
            if (cfg == Configuration.ORIENTATION_LANDSCAPE) {
                config = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (cfg == Configuration.ORIENTATION_PORTRAIT) {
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
                // Status 1 is set before login, so a re-creation during login reaches the else
                // branch and leaves the activity open for ops 2 and 3.
                setFacebookStatus(1);
                AccessToken token = AccessToken.getCurrentAccessToken();
                // A current token that has not expired skips the login dialog.
                if (token != null && !token.isExpired()) {
                    Log.w("ShareActivity", "do logic action");
                    performFacebookOperation();
                } else {
                    List<String> permissionNeeds = Arrays.asList("email", "public_profile", "user_friends");
                    facebookCalls.login(this, permissionNeeds, new OperationLoginCallback(this));
                }
            }
        } else {
            // Nonzero status means a re-created activity: a share always finishes, an invite or
            // like finishes with a toast only after dispatch (status 2), and an unknown op
            // finishes.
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
        // The orientation from AppUtils is requested again on every resume.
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

    /** Logs the end of a page like. */
    static final class LikePageStatusLog implements FacebookCalls.LikeCallback {

        @Override
        public final void status(boolean param) {
            logger.info("likePage status callback");
        }
    }

    /** Runs the operation once the Facebook login succeeds, and ends it as failed otherwise. */
    static final class OperationLoginCallback implements FacebookCalls.LoginCallback {
        /**
         * Holds the activity so the callbacks can run the action or finish it.
         */
        private ShareActivity activity;

        OperationLoginCallback(ShareActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSuccess(LoginResult obj) {
            // Login success runs the stored action on the same activity.
            activity.performFacebookOperation();
        }

        @Override
        public final void onCancel() {
            logger.info("facebook login cannel:{}", getFacebookOp());
            // The refs that the SDK hands in the start intent with the operation.
            ShareContentRef shareContent = (ShareContentRef) activity.getIntent().getSerializableExtra("shareContentRef");
            AppInviteRef appInviteRef = (AppInviteRef) activity.getIntent().getSerializableExtra("appInviteRef");
            // Cancel reports failure to the share or invite callback from the intent extras; for a
            // page like it only logs, and the activity finishes either way.
            switch (getFacebookOp()) {
                case 1:
                    Log.w("ShareActivity", "shareContent.callback(false) x");
                    shareContent.callback(false);
                    break;
                case 2:
                    Log.w("ShareActivity", "appInviteRef.callback(false) x");
                    appInviteRef.callback(false);
                    break;
                case 3:
                    Log.w("ShareActivity", "like page cannel");
                    new LikePageStatusLog().status(false);
                    break;
            }
            Log.w("ShareActivity", "finish x");
            activity.finish();
        }

        @Override
        public final void onError(FacebookException e) {
            logger.warn("Exception", e);
            logger.info("facebook login onError");
            // The refs that the SDK hands in the start intent with the operation.
            ShareContentRef shareContent = (ShareContentRef) activity.getIntent().getSerializableExtra("shareContentRef");
            AppInviteRef appInviteRef = (AppInviteRef) activity.getIntent().getSerializableExtra("appInviteRef");
            // Same failure reporting as onCancel, after the exception is logged.
            switch (getFacebookOp()) {
                case 1:
                    Log.w("ShareActivity", "shareContent.callback(false) y");
                    shareContent.callback(false);
                    break;
                case 2:
                    Log.w("ShareActivity", "appInviteRef.callback(false) y");
                    appInviteRef.callback(false);
                    break;
                case 3:
                    Log.w("ShareActivity", "like page cannel 2");
                    new LikePageStatusLog().status(false);
                    break;
            }

            Log.w("ShareActivity", "finish y");
            activity.finish();
        }
    }

    /** Logs the end of an invite. */
    static final class InviteStatusLog implements FacebookCalls.AppInviteCallback {

        @Override
        public final void status(boolean param) {
            logger.info("invate status callback");
        }
    }

    /** Logs the end of a share. */
    static final class ShareStatusLog implements FacebookCalls.ShareCallback {

        @Override
        public final void status(boolean param) {
            logger.info("share status callback");
        }
    }
}
