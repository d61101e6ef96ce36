package com.fendedex.model;

import android.app.Activity;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Facebook login result handler; failures are sent to the UI thread because they show a toast.
 */
final class FacebookLoginResultHandler implements FacebookCalls.LoginCallback {
    private final Activity activity;

    FacebookLoginResultHandler(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        AppUtils.logger.info("facebook result:{}", result);
        // The friend list loads once the account login is done (FacebookServerLoginResult), so that it is
        // kept under the logged-in player.
        AppUtils.loadFacebookMe();
    }

    @Override
    public final void onCancel() {
        AppUtils.logger.info("facebook onCancel");
        this.activity.runOnUiThread(new FacebookLoginCancelled(this.activity));
    }

    @Override
    public final void onError(FacebookException e) {
        AppUtils.logger.warn("facebook Exception", e);
        this.activity.runOnUiThread(new FacebookLoginFailed(this.activity));
    }
}
