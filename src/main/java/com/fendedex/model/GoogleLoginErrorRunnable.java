/*
 * Posted when GoogleLoginTask throws: shows a network-failure toast and closes the progress dialog
 * opened by postGoogleAccount.
 */
package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;

final class GoogleLoginErrorRunnable implements Runnable {
	private GoogleLoginTask task;
	GoogleLoginErrorRunnable(GoogleLoginTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
        Toast.makeText(this.task.login.getActivity(), R.string.network_fail, Toast.LENGTH_LONG).show();
        this.task.login.getProgressDialog().cancel();
	}
}
