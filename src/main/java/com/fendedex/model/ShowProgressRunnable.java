/*
 * Shows the login page's progress dialog; the Facebook and Google callbacks post it to the
 * handler.
 */
package com.fendedex.model;

final class ShowProgressRunnable implements Runnable {
	private LoginView login;
	ShowProgressRunnable(LoginView login) {
		this.login = login;
	}

	@Override
	public final void run() {
		this.login.getProgressDialog().show();
	}
}
