/*
 * Wraps the caller's listener for ConfirmDialog's negative button, cancelling the dialog before
 * forwarding the click; a null listener throws after the dialog has already closed.
 */
package com.fendedex.model;

import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
	private ConfirmDialog dialog;
	private final View.OnClickListener listener;

	NegativeClickListener(ConfirmDialog d, View.OnClickListener l) {
		dialog = d;
		listener = l;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
		listener.onClick(v);
	}
}
