package com.fendedex.model;

import android.app.Activity;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Facebook login result handler; failures are sent to the UI thread because they show a toast.
 */
final class AppUtils$29 implements FacebookCalls.LoginCallback {
    private final Activity activity;

    AppUtils$29(Activity paramActivity) {
        super();
        this.activity = paramActivity;
    }

    @Override
    public final void onSuccess(LoginResult result) {
        AppUtils.logger.info("facebook result:{}", result);
        // The account login runs before the friend list loads, so the friend load sees the
        // logged-in state.
        AppUtils.loadFacebookMe();
        AppUtils.facebookCalls.loadFriend(AppUtils.getFriendsCallback());
    }

    @Override
    public final void onCancel() {
        AppUtils.logger.info("facebook onCancel");
        this.activity.runOnUiThread(new AppUtils$29$1(this.activity));
    }

    @Override
    public final void onError(FacebookException e) {
        AppUtils.logger.warn("facebook Exception", e);
        this.activity.runOnUiThread(new AppUtils$29$2(this.activity));
    }
}
