package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

/**
 * Runs on the UI thread when the Graph user is null; reports failure and shows a toast.
 */
final class FacebookMeMissing implements Runnable {
    FacebookMeMissing() {
    }

    @Override
    public final void run() {
        AppUtils.loginCallback.callback(false, new Bundle());
        Toast.makeText(AppUtils.currentActivity, R.string.CODE_FB_LOGIN_FAIL, Toast.LENGTH_LONG).show();
    }
}
