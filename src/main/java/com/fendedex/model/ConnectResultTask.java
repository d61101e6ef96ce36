/*
 * Runs on the UI thread with the connection result: on success it closes the search dialog, and on
 * failure it shows a long toast and leaves the list open for another try.
 */
package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;

final class ConnectResultTask implements Runnable {
	private final Boolean connected;
	private ConnectCallback parent;

	ConnectResultTask(ConnectCallback p, Boolean c) {
		parent = p;
		connected = c;
	}

	@Override
	public final void run() {
		// connected is unboxed here, so it must not be null.
		if (connected) {
			parent.parent.parent.owner.cancel();
		} else {
			Toast.makeText(
					parent.parent.parent.owner.getOwnerActivity(),
					R.string.client_connet_fail, Toast.LENGTH_LONG)
					.show();
		}
	}

}
