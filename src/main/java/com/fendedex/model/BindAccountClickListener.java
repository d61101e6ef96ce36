/*
 * Positive button of the guest bind prompt: closes the prompt, which also ends its countdown, and
 * opens the SettingsScreen page.
 */
package com.fendedex.model;

import android.view.View;

final class BindAccountClickListener implements View.OnClickListener {
	private LoginView login;
	private final ConfirmDialog dialog;
	BindAccountClickListener(LoginView loginView, ConfirmDialog dialog) {
		this.login = loginView;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
        this.dialog.cancel();
        this.login.showPage(SettingsScreen.class.getName());
	}
}
