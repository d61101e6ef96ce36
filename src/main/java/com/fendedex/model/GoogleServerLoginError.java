package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

final class GoogleServerLoginError implements Runnable{
	private GoogleServerLoginTask owner;
	GoogleServerLoginError(GoogleServerLoginTask owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		AppUtils.loginCallback.callback(false, new Bundle());
		Toast.makeText(owner.owner.activity, R.string.network_fail, Toast.LENGTH_LONG).show();
	}
}
