package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Login outcome handler; error and cancel report false and finish, while success goes on to load
 * friends and profile.
 */
final class FacebookSocialConnectActivity$1 implements FacebookCalls.LoginCallback {
    private FacebookSocialConnectActivity activity;

    FacebookSocialConnectActivity$1(FacebookSocialConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(FacebookException e) {
        FacebookSocialConnectActivity.log.warn("Exception", e);
        Toast.makeText(activity, R.string.network_fail, Toast.LENGTH_LONG).show();
        if(AppUtils.getSocialConnectCallback() != null) {
            AppUtils.getSocialConnectCallback().callback(false);
        }
        activity.finish();
    }

    @Override
    public final void onSuccess(LoginResult ret) {
        FacebookSocialConnectActivity.log.info("facebook do result {}", ret);
        // Friends load on their own callback, separate from the connect flow, so their outcome
        // does not change the connect result.
        activity.facebookCalls.loadFriend(AppUtils.getFriendsCallback());
        FacebookSocialConnectActivity.loadProfile(activity);
    }

    @Override
    public final void onCancel() {
        FacebookSocialConnectActivity.log.info("user cannel");
        Toast.makeText(activity, android.R.string.cancel, Toast.LENGTH_LONG).show();
        if(AppUtils.getSocialConnectCallback() != null) {
            AppUtils.getSocialConnectCallback().callback(false);
        }
        activity.finish();
    }
}
