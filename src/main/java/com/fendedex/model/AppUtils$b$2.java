package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

final class AppUtils$b$2 implements Runnable{
	private AppUtils$b owner;
	AppUtils$b$2(AppUtils$b owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		AppUtils.loginCallback.callback(false, new Bundle());
		Toast.makeText(owner.activity, R.string.CODE_GPLUS_LOGIN_FAIL, Toast.LENGTH_LONG).show();
	}
}
