package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;

/**
 * Main-thread success path: the server reported the account bound, so the callback gets true.
 */
final class FacebookSocialConnectActivity$2$2 implements Runnable {
    private FacebookSocialConnectActivity$2 parent;

    FacebookSocialConnectActivity$2$2(FacebookSocialConnectActivity$2 connectRunnable) {
        parent = connectRunnable;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.activity, R.string.CODE_SUCCESS, Toast.LENGTH_LONG).show();
        if(AppUtils.getSocialConnectCallback() != null) {
            AppUtils.getSocialConnectCallback().callback(true);
        }
        parent.activity.finish();
    }
}
