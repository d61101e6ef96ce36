package com.fendedex.model;

import com.facebook.login.LoginManager;

final class AppUtils$6 implements Runnable{
	private final VoidCallback callback;
	AppUtils$6(VoidCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		LoginManager.getInstance().logOut();
		AccountApi.logoutChannel(AppUtils.getUnid(),ChannelType.FACEBOOK.getValue());
		callback.callback();
	}
}
