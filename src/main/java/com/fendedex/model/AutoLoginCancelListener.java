/*
 * Closes the auto-login dialog and clears the shared flag, so the pending auto-login replay does
 * nothing.
 */
package com.fendedex.model;

import android.view.View;

final class AutoLoginCancelListener implements View.OnClickListener {
	private AutoLoginDialog dialog;
	AutoLoginCancelListener(AutoLoginDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
        this.dialog.cancel();
        LoginView.autoLoginShowing = false;
	}
}
