package com.fendedex.model;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONException;
import org.json.JSONObject;

final class FacebookNameCallback implements GraphRequest.GraphJSONObjectCallback{
	private final ArgCallback callback;
	FacebookNameCallback(ArgCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onCompleted(JSONObject object, GraphResponse response) {
		if (object == null) {
			callback.callback(null);
		}else {
			try {
				String name = object.getString("name");
				callback.callback(name);
			} catch (JSONException e) {
				AppUtils.logger.warn("Exception",e);
				callback.callback(null);
			}
		}
	}
	
}
