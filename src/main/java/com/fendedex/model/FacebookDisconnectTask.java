package com.fendedex.model;

import com.facebook.login.LoginManager;

final class FacebookDisconnectTask implements Runnable{
	private final VoidCallback callback;
	FacebookDisconnectTask(VoidCallback callback) {
		this.callback = callback;
	}
	@Override
	public void run() {
		LoginManager.getInstance().logOut();
		AccountApi.logoutChannel(AppUtils.getUnid(),ChannelType.FACEBOOK.getValue());
		callback.callback();
	}
}
