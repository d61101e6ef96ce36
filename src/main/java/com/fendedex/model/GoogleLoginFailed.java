package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

final class GoogleLoginFailed implements Runnable{
	private GoogleLoginListener owner;
	GoogleLoginFailed(GoogleLoginListener owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		AppUtils.loginCallback.callback(false, new Bundle());
		Toast.makeText(owner.activity, R.string.CODE_GPLUS_LOGIN_FAIL, Toast.LENGTH_LONG).show();
	}
}
