package com.fendedex.model;

import com.google.gson.JsonObject;

final class AppUtils$b$3 implements Runnable{
	final AppUtils$b owner;
	private final GoogleCalls.GoogleAccount account;
	AppUtils$b$3(AppUtils$b owner,GoogleCalls.GoogleAccount account){
		this.owner = owner;
		this.account = account;
	}
	
	@Override
	public void run()  {
		try {
			JsonObject result = AccountApi.googleLogin(account.getId(), account.getDisplayName(), account.getEmail(), AppUtils.getGuestId());
			
			owner.activity.runOnUiThread(new AppUtils$b$3$1(AppUtils$b$3.this,result));
		} catch (Exception e) {
			AppUtils.logger.warn("Exception",e);
			owner.activity.runOnUiThread(new AppUtils$b$3$2(AppUtils$b$3.this));
		}
	}

	
}
