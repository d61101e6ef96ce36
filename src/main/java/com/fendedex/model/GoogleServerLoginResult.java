package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

final class GoogleServerLoginResult implements Runnable{
	private final JsonObject result;
	private GoogleServerLoginTask owner;
	GoogleServerLoginResult(GoogleServerLoginTask owner,JsonObject result){
		this.owner = owner;
		this.result = result;
		
	}

	@Override
	public void run() {
		Bundle params = new Bundle();
		try {
			if (result == null) {
				AppUtils.loginCallback.callback(false, params);
				Toast.makeText(owner.owner.activity, R.string.network_fail, Toast.LENGTH_LONG).show();
				return;
			}
			
			if (!result.has("code")) {
				AppUtils.loginCallback.callback(false, params);
				Toast.makeText(owner.owner.activity, R.string.network_fail, Toast.LENGTH_LONG).show();
				return;
			}
			
			if (result.has("code") && result.get("code").getAsInt() == 1000) {
				JsonObject data = result.get("data").getAsJsonObject();
				
				AppUtils.setAppsFlyerUserId(data.get("unid").getAsString());
				
				AppUtils.saveUserLocation(AppUtils.fieldString(data.get("location")));
				
				Set<Map.Entry<String, JsonElement>> entrySet = data.entrySet();
				for (Map.Entry<String, JsonElement> entry : entrySet) {
					if (entry.getKey().equalsIgnoreCase("pwd")) {
						continue;
					}else {
						params.putString(entry.getKey(), AppUtils.fieldString(entry.getValue()));
					}
				}
				
				AppUtils.loginCallback.callback(true, params);
				return;
			}
			
			if (!result.has("codeValue")) {
				AppUtils.loginCallback.callback(false, params);
				Toast.makeText(owner.owner.activity, R.string.unknown_fail, Toast.LENGTH_LONG).show();
				return;
			}
			
			AppUtils.loginCallback.callback(false, params);
			Toast.makeText(owner.owner.activity, AppUtils.findCodeString(result.get("codeValue").getAsString())+"("+result.get("code").getAsInt()+")", Toast.LENGTH_LONG).show();
			return;
		} catch (Exception e) {
			AppUtils.loginCallback.callback(false, params);
			AppUtils.logger.warn("Exception",e);
			Toast.makeText(owner.owner.activity, R.string.unknown_fail, Toast.LENGTH_LONG).show();
		}
	}
}
