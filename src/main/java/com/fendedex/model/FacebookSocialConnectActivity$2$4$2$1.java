package com.fendedex.model;

import org.json.JSONObject;

/**
 * Background task that retries the bind with reconnect true, passing along the same profile.
 */
final class FacebookSocialConnectActivity$2$4$2$1 implements Runnable {
    private FacebookSocialConnectActivity$2$4$2 parent;
	private final JSONObject profile;

	FacebookSocialConnectActivity$2$4$2$1(FacebookSocialConnectActivity$2$4$2 clickListener, JSONObject profile) {
		this.parent = clickListener;
		this.profile = profile;
	}

	@Override
	public final void run() {
        FacebookSocialConnectActivity.connectSocial(parent.parent.parent.activity, true, profile);
    }
}
