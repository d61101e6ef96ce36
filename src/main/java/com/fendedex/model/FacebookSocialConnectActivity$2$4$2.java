package com.fendedex.model;

import android.view.View;

import org.json.JSONObject;

/**
 * Confirm on the rebind dialog; the server call runs on the executor because it cannot run on the
 * main thread.
 */
final class FacebookSocialConnectActivity$2$4$2 implements View.OnClickListener {
    FacebookSocialConnectActivity$2$4 parent;
	private final JSONObject profile;

	FacebookSocialConnectActivity$2$4$2(FacebookSocialConnectActivity$2$4 dialogRunnable, JSONObject profile) {
		this.profile = profile;
        parent = dialogRunnable;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.getExecutor().execute(new FacebookSocialConnectActivity$2$4$2$1(this, profile));
    }
}
