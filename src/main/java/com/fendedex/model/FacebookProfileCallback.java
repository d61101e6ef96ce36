/*
 * Handles the profile request made after a Facebook login. A null profile posts
 * FacebookProfileErrorRunnable to the handler. Otherwise FacebookLoginTask runs on the shared
 * executor, off the handler thread. The error and task classes read the login field.
 */
package com.fendedex.model;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {
	LoginView login;
	private final boolean autoLogin;

	FacebookProfileCallback(LoginView login, boolean autoLogin) {
		this.login = login;
		this.autoLogin = autoLogin;
	}

	@Override
	public final void onCompleted(JSONObject facebookUser, GraphResponse response) {
		LoginView.log.info("facebook user:{}", facebookUser);
		if (facebookUser == null) {
            this.login.getHandler().post(new FacebookProfileErrorRunnable(this));
		} else {
			AppUtils.getExecutor().execute(new FacebookLoginTask(this, facebookUser, this.autoLogin));
		}

	}
}
