/*
 * Modal dialog shown while an auto-login is pending. It inflates its layout through the login
 * view's activity and wires its cancel view to AutoLoginCancelListener. Show, dismiss and cancel
 * catch and log any exception, so a failing window operation never reaches the caller.
 */
package com.fendedex.model;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendedex.sdk.r.R;

final class AutoLoginDialog extends Dialog {
	public AutoLoginDialog(LoginView loginView, Context context, int theme) {
		super(context, theme);
		LayoutInflater inflater = (LayoutInflater) loginView.getActivity().getSystemService("layout_inflater");
		View contentView = inflater.inflate(R.layout.fendedex_auto_login, (ViewGroup) null);
		this.setContentView(contentView);
		// Outside touches and the platform's own back handling cannot close it; only the cancel
		// view or the back key in onKeyDown can.
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		contentView.findViewById(R.id.cannel_auto_login).setOnClickListener(new AutoLoginCancelListener(this));
	}

	@Override
	public final void cancel() {
		try {
			super.cancel();
		} catch (Exception e) {
			LoginView.log.warn("Exception", e);
		}

	}

	@Override
	public final void dismiss() {
		try {
            LoginView.log.info("autoadialog dismiss........{}", this.isShowing());
			super.dismiss();
		} catch (Exception e) {
            LoginView.log.warn("Exception", e);
		}

	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		// Key code 4 is Android's back key. It cancels the dialog and clears
		// LoginView.autoLoginShowing, so the delayed AutoLoginTimeoutRunnable then does nothing.
		if (keyCode == 4) {
			this.cancel();
            LoginView.autoLoginShowing = false;
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	public final void show() {
		try {
            LoginView.log.info("autoadialog x........{}", this.isShowing());
			super.show();
		} catch (Exception e) {
            LoginView.log.warn("Exception", e);
		}

	}
}
