/*
 * Ticks the ten-second countdown on the guest bind prompt. While the prompt shows, each run writes
 * the remaining seconds into right_text, decrements the counter and reposts itself after 1000 ms.
 * At zero it closes the prompt and runs LoginResultTask in guest mode directly, since it is
 * already on the handler.
 */
package com.fendedex.model;

import android.app.Dialog;
import android.widget.TextView;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

final class GuestBindCountdownRunnable implements Runnable {
	private GuestLoginResultRunnable parent;
	private final Dialog dialog;
	private final AtomicInteger countdown;
	private final JsonObject response;
	GuestBindCountdownRunnable(GuestLoginResultRunnable guestLoginResultRunnable, Dialog dialog, AtomicInteger countdown, JsonObject response) {
		this.parent = guestLoginResultRunnable;
		this.dialog = dialog;
		this.countdown = countdown;
		this.response = response;
	}

	@Override
	public final void run() {
		// Once the prompt is closed by either button, the loop ends here without reposting.
		if (this.dialog.isShowing()) {
			// Starting at 10, runs show 10s down to 1s one second apart; the eleventh run finds 0
			// and finishes the login.
			if (this.countdown.get() > 0) {
				try {
					((TextView) this.dialog.findViewById(R.id.right_text)).setText(this.countdown.get() + "s");
					this.countdown.decrementAndGet();
                    this.parent.parent.login.getHandler().postDelayed(this, 1000L);
				} catch (Exception e) {
					LoginView.log.warn("Exception", e);
				}
			} else {
				// Countdown finished: continue into the game as guest
				this.dialog.cancel();
                (new BaseSdkPage.LoginResultTask(this.parent.parent.login, this.response, 2)).run();
			}

		}
	}
}
