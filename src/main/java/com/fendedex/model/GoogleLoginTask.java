/*
 * Background step of Google sign-in, run on the executor by LoginView.postGoogleAccount. It sends
 * the account id, display name, email and guest id to the account service, then posts
 * LoginResultTask with mode 4. Any exception is logged and posts GoogleLoginErrorRunnable.
 */
package com.fendedex.model;

import com.google.gson.JsonObject;

final class GoogleLoginTask implements Runnable {
	final LoginView login;
	private final GoogleCalls.GoogleAccount account;

	GoogleLoginTask(LoginView login, GoogleCalls.GoogleAccount account) {
		this.login = login;
		this.account = account;
	}

	@Override
	public final void run() {
        try {
            if (LoginView.log.isDebugEnabled()) {
                LoginView.log.debug("$Runnable.run() - start");
            }

            // Read before the request. A missing key counts as true, so auto_login is set, and
            // gplus_login_do_auto flipped to false, only until that flag has been written.
            boolean doAuto = "true".equalsIgnoreCase(AppUtils.getString("gplus_login_do_auto", "true"));
            JsonObject response = AccountApi.googleLogin(this.account.getId(), this.account.getDisplayName(), this.account.getEmail(), AppUtils.getGuestId());
            if (doAuto) {
                AppUtils.saveString("gplus_login_do_auto", "false");
                AppUtils.saveString("auto_login", "true");
            }

            this.login.getHandler().post(new BaseSdkPage.LoginResultTask(this.login, response, 4));
            if (LoginView.log.isDebugEnabled()) {
                LoginView.log.debug("$Runnable.run() - end");
            }
        } catch (Exception e) {
        	LoginView.log.warn("Exception", e);
            this.login.getHandler().post(new GoogleLoginErrorRunnable(this));
        }

	}
}
