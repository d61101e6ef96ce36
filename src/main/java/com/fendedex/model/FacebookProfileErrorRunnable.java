/*
 * Posted when the Facebook profile request returns no user: shows a network-failure toast and
 * closes the progress dialog opened on login success.
 */
package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;

final class FacebookProfileErrorRunnable implements Runnable {
	private FacebookProfileCallback callback;
	FacebookProfileErrorRunnable(FacebookProfileCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		Toast.makeText(this.callback.login.getActivity(), R.string.network_fail, Toast.LENGTH_LONG).show();
        this.callback.login.getProgressDialog().cancel();
	}
}
