/*
 * Negative button of the guest bind prompt: closes the prompt and runs LoginResultTask in guest
 * mode at once on the click thread. The countdown then stops because the prompt no longer shows.
 */
package com.fendedex.model;

import android.view.View;

import com.google.gson.JsonObject;

final class GuestBindGoToGameListener implements View.OnClickListener {
	private final ConfirmDialog dialog;
	private LoginView login;
	private final JsonObject response;
	GuestBindGoToGameListener(LoginView loginView, ConfirmDialog dialog, JsonObject response) {
		this.login = loginView;
		this.dialog = dialog;
		this.response = response;
	}

	@Override
	public final void onClick(View view) {
        this.dialog.cancel();
        (new BaseSdkPage.LoginResultTask(this.login, this.response, 2)).run();
	}
}
