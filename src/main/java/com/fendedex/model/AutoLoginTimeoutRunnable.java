/*
 * Runs two seconds after LoginView shows the auto-login dialog. Unless the user cancelled first,
 * it closes the dialog and replays the click of the login button that matches the stored status.
 */
package com.fendedex.model;

import com.fendedex.sdk.r.R;

import java.util.concurrent.atomic.AtomicInteger;

final class AutoLoginTimeoutRunnable implements Runnable {
	private final AtomicInteger status;
	private LoginView login;

	AutoLoginTimeoutRunnable(LoginView loginView, AtomicInteger status) {
		this.login = loginView;
		this.status = status;
	}

	@Override
	public final void run() {
        // The cancel view or the back key clears this flag, so a user cancel stops the replay.
        if (LoginView.autoLoginShowing) {
            // Replays the click of the login button that matches the stored status
            int viewId = 0;
            switch (this.status.get()) {
                case 1:
                    viewId = R.id.login_btn;
                    break;
                case 2:
                    viewId = R.id.guest_login;
                    break;
                case 3:
                    viewId = R.id.fb_login;
                    break;
                case 4:
                    viewId = R.id.gplus_login;
                    break;
            }

            if (this.login.autoLoginDialog.isShowing()) {
                this.login.autoLoginDialog.cancel();
            }

            // A status outside 1 to 4 leaves viewId at 0, so the dialog closes but no login
            // starts.
            if (viewId > 0) {
                this.login.handleClick(viewId);
            }
        }

	}
}
