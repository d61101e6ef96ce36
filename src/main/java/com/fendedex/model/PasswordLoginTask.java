/*
 * Executor task for username and password login: calls the account service, passes the credentials
 * and reply to LoginView.saveAccount, then posts LoginResultTask in mode 1 to the handler.
 */
package com.fendedex.model;

import com.google.gson.JsonObject;

final class PasswordLoginTask implements Runnable {
    private LoginView login;
	private final String username;
	private final String password;
	PasswordLoginTask(LoginView login, String username, String password) {
		this.login = login;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void run() {
		if (LoginView.log.isDebugEnabled()) {
			LoginView.log.debug("$Runnable.run() - start");
		}

		JsonObject jsonObject = AccountApi.login(this.username, this.password);
        LoginView.saveAccount(this.username, this.password, jsonObject);
		this.login.getHandler().post(new BaseSdkPage.LoginResultTask(this.login, jsonObject, 1));
		if (LoginView.log.isDebugEnabled()) {
			LoginView.log.debug("$Runnable.run() - end");
		}
	}
}
