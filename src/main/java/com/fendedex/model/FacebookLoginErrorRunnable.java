/*
 * Posted to the handler when FacebookLoginTask throws: shows a network-failure toast and closes
 * the progress dialog that FacebookLoginCallback opened.
 */
package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;

final class FacebookLoginErrorRunnable implements Runnable {
	private FacebookLoginTask task;
	FacebookLoginErrorRunnable(FacebookLoginTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
        Toast.makeText(this.task.callback.login.getActivity(), R.string.network_fail, Toast.LENGTH_LONG).show();
        this.task.callback.login.getProgressDialog().cancel();
	}
}
