/*
 * Runs on the handler after a stored guest's login request and closes the progress dialog before
 * reading the reply. A null reply, or one without code, shows a network-failure toast. Code 1000
 * opens the bind prompt with a ten-second countdown. Any other reply shows an unknown-failure
 * toast when codeValue is absent; otherwise it shows the message for codeValue.
 */
package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

final class GuestLoginResultRunnable implements Runnable {
	final GuestLoginTask parent;
	private final JsonObject response;
	GuestLoginResultRunnable(GuestLoginTask guestLoginTask, JsonObject response) {
		this.parent = guestLoginTask;
		this.response = response;
	}

	@Override
	public final void run() {
		if (LoginView.log.isDebugEnabled()) {
			LoginView.log.debug("$Runnable.run() - start");
		}

		if (this.parent.login.getProgressDialog().isShowing()) {
            this.parent.login.getProgressDialog().cancel();
		}

		if (this.response == null) {
            Toast.makeText(this.parent.login.getActivity(), R.string.network_fail, Toast.LENGTH_LONG).show();
		} else if (!this.response.has("code")) {
            Toast.makeText(this.parent.login.getActivity(), R.string.network_fail, Toast.LENGTH_LONG).show();
		} else if (this.response.has("code") && this.response.get("code").getAsInt() == 1000) {
			// Shared with GuestBindCountdownRunnable, which decrements it once a second.
			// Go-to-game and the end of the countdown both finish the login in guest mode; the
			// bind button opens settings instead.
			AtomicInteger countdown = new AtomicInteger(10);
			ConfirmDialog confirmDialog = new ConfirmDialog(parent.login.getActivity());
			confirmDialog.setTitle(R.string.login_alt_title);
			confirmDialog.setMessage(R.string.tip_guest_bind);
			confirmDialog.setNegativeButton(R.string.tip_guest_gotogame, new GuestBindGoToGameListener(this.parent.login, confirmDialog, this.response));
			confirmDialog.setPositiveButton(R.string.login_label_binding, new BindAccountClickListener(this.parent.login, confirmDialog));
			confirmDialog.show();
			GuestBindCountdownRunnable countdownRunnable = new GuestBindCountdownRunnable(this, confirmDialog, countdown, this.response);
            parent.login.getHandler().post(countdownRunnable);
		} else if (!this.response.has("codeValue")) {
            Toast.makeText(this.parent.login.getActivity(), R.string.unknown_fail, Toast.LENGTH_LONG).show();
		} else {
            // For example, code 1001 with codeValue X shows the text AppUtils.findCodeString gives
            // for X, followed by (1001).
            Toast.makeText(this.parent.login.getActivity(), AppUtils.findCodeString(this.response.get("codeValue").getAsString()) + "(" + this.response.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
		}

		if (LoginView.log.isDebugEnabled()) {
			LoginView.log.debug("$Runnable.run() - end");
		}
	}
}
