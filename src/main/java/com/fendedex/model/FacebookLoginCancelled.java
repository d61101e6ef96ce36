package com.fendedex.model;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

/**
 * Posted to the UI thread when Facebook login is cancelled; reports failure and shows a long
 * toast.
 */
final class FacebookLoginCancelled implements Runnable {
    private final Activity activity;

    FacebookLoginCancelled(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.loginCallback.callback(false, new Bundle());
        Toast.makeText(this.activity, R.string.CODE_FB_LOGIN_FAIL, Toast.LENGTH_LONG).show();
    }
}
