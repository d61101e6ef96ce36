/*
 * Executor task for guest login: sends the guest id to the account service, then branches.
 * LoginView passes autoLogin as true for an already stored guest id; that reply goes to
 * GuestLoginResultRunnable, which may offer account binding. Otherwise auto_login is saved as true
 * and LoginResultTask runs in mode 2.
 */
package com.fendedex.model;

import com.google.gson.JsonObject;

final class GuestLoginTask implements Runnable {
	final LoginView login;
	private final boolean autoLogin;
	private final String guestId;

	GuestLoginTask(LoginView login, String guestId, boolean autoLogin) {
		this.login = login;
		this.guestId = guestId;
		this.autoLogin = autoLogin;
	}

	@Override
	public final void run() {
		if (LoginView.log.isDebugEnabled()) {
			LoginView.log.debug("$Runnable.run() - start");
		}

		JsonObject response = AccountApi.guestLogin(this.guestId);
		if (this.autoLogin) {
			this.login.getHandler().post(new GuestLoginResultRunnable(this, response));
		} else {
			AppUtils.saveString("auto_login", "true");
			this.login.getHandler().post(new BaseSdkPage.LoginResultTask(this.login, response, 2));
		}

		if (LoginView.log.isDebugEnabled()) {
			LoginView.log.debug("$Runnable.run() - end");
		}

	}
}
