package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

/**
 * UI-thread failure path for an exception thrown by the background Facebook login call.
 */
final class FacebookServerLoginError implements Runnable {
    FacebookServerLoginError() {
    }

    @Override
    public final void run() {
        AppUtils.loginCallback.callback(false, new Bundle());
        Toast.makeText(AppUtils.currentActivity, R.string.CODE_FB_LOGIN_FAIL, Toast.LENGTH_LONG).show();
    }
}
