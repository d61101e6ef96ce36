/*
 * Background step of Facebook sign-in, run on the shared executor once the profile arrives. It
 * sends the profile id, name and current access token to the account service, then posts
 * LoginResultTask with mode 3 to the handler. Any exception, such as a profile without id or name,
 * is logged and posts FacebookLoginErrorRunnable instead.
 */
package com.fendedex.model;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import org.json.JSONObject;

final class FacebookLoginTask implements Runnable {
	final FacebookProfileCallback callback;
	private final JSONObject user;
	private final boolean autoLogin;
    FacebookLoginTask(FacebookProfileCallback callback, JSONObject user, boolean autoLogin) {
        this.callback = callback;
        this.user = user;
        this.autoLogin = autoLogin;
    }

    @Override
    public final void run() {
        try {
            if (LoginView.log.isDebugEnabled()) {
                LoginView.log.debug("$Runnable.run() - start");
            }

            JsonObject response = AccountApi.facebookLogin(this.user.getString("id"), this.user.getString("name"), AccessToken.getCurrentAccessToken().getToken());
            // Taken only while fb_login_do_auto is still true. Setting that flag to false here
            // means later Facebook logins leave auto_login as it is.
            if (this.autoLogin) {
                AppUtils.saveString("fb_login_do_auto", "false");
                AppUtils.saveString("auto_login", "true");
            }

            this.callback.login.getHandler().post(new BaseSdkPage.LoginResultTask(this.callback.login, response, 3));
            if (LoginView.log.isDebugEnabled()) {
                LoginView.log.debug("$Runnable.run() - end");
            }
        } catch (Exception e) {
        		LoginView.log.warn("Exception", e);
            this.callback.login.getHandler().post(new FacebookLoginErrorRunnable(this));
        }

    }
}
