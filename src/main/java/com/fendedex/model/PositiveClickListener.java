/*
 * Wraps the caller's listener for ConfirmDialog's positive button, cancelling the dialog before
 * forwarding the click; a null listener throws after the dialog has already closed.
 */
package com.fendedex.model;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
	private ConfirmDialog dialog;
	private final View.OnClickListener listener;

	PositiveClickListener(ConfirmDialog parent, View.OnClickListener mylistener) {
		dialog = parent;
		listener = mylistener;
	}

	@Override
	public final void onClick(View v) {
		dialog.cancel();
		listener.onClick(v);
	}
}
