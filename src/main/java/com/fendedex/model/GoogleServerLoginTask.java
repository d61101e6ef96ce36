package com.fendedex.model;

import com.google.gson.JsonObject;

final class GoogleServerLoginTask implements Runnable{
	final GoogleLoginListener owner;
	private final GoogleCalls.GoogleAccount account;
	GoogleServerLoginTask(GoogleLoginListener owner,GoogleCalls.GoogleAccount account){
		this.owner = owner;
		this.account = account;
	}
	
	@Override
	public void run()  {
		try {
			JsonObject result = AccountApi.googleLogin(account.getId(), account.getDisplayName(), account.getEmail(), AppUtils.getGuestId());
			
			owner.activity.runOnUiThread(new GoogleServerLoginResult(GoogleServerLoginTask.this,result));
		} catch (Exception e) {
			AppUtils.logger.warn("Exception",e);
			owner.activity.runOnUiThread(new GoogleServerLoginError(GoogleServerLoginTask.this));
		}
	}

	
}
