/*
 * Receives the connection result as a Boolean, closes the progress dialog and passes the result to
 * the UI thread as a ConnectResultTask, since DeviceConnectTask can call it from a worker thread.
 */
package com.fendedex.model;

import android.app.ProgressDialog;

final class ConnectCallback implements ArgCallback {
	DeviceConnectTask parent;
	private final ProgressDialog progressDialog;

	ConnectCallback(DeviceConnectTask p, ProgressDialog d) {
		parent = p;
		progressDialog = d;
	}

	@Override
	public final void callback(Object arg) {
		// arg must be a Boolean; any other type fails this cast.
		final Boolean connected = (Boolean) arg;
		progressDialog.cancel();
		parent.parent.owner.getOwnerActivity().runOnUiThread(
				new ConnectResultTask(this, connected));
	}
}
