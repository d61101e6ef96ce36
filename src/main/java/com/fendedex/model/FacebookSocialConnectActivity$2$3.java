package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;

/**
 * Main-thread path when a forced reconnect still reports status false; treated as a failure.
 */
final class FacebookSocialConnectActivity$2$3 implements Runnable {
    private FacebookSocialConnectActivity$2 parent;

    FacebookSocialConnectActivity$2$3(FacebookSocialConnectActivity$2 connectRunnable) {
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
