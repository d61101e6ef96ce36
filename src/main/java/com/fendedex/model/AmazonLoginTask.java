package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

/**
 * amazon查询线程
 * 
 */
final class AmazonLoginTask implements Runnable {
	/** amazon profile */
	JsonObject profile;

	public AmazonLoginTask(JsonObject profile) {
		this.profile = profile;
	}

	@Override
	public void run() {
		JsonObject result = AccountApi.amazonLogin(profile.get("playerId").getAsString(), profile.get("alias").getAsString(),
				profile.get("avatarUrl").getAsString());

		try {
			AppUtils.currentActivity.runOnUiThread(new AmazonLoginResult(this, result));
		} catch (Exception e) {
			AppUtils.logger.warn("Exception", e);
			Toast.makeText(AppUtils.currentActivity, R.string.network_fail, Toast.LENGTH_LONG).show();

		}
	}
}
