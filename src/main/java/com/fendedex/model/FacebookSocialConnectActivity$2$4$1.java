package com.fendedex.model;

import android.view.View;

/**
 * Cancel on the rebind dialog reports false and ends the flow without contacting the server again.
 */
final class FacebookSocialConnectActivity$2$4$1 implements View.OnClickListener {
    private FacebookSocialConnectActivity$2$4 parent;

    FacebookSocialConnectActivity$2$4$1(FacebookSocialConnectActivity$2$4 dialogRunnable) {
        super();
        parent = dialogRunnable;
    }

    @Override
    public final void onClick(View v) {
        if(AppUtils.getSocialConnectCallback() != null) {
            AppUtils.getSocialConnectCallback().callback(false);
        }
        parent.parent.activity.finish();
    }
}
