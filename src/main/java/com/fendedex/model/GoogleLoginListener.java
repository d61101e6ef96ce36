package com.fendedex.model;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class GoogleLoginListener implements GoogleCalls.FriendsCallback,GoogleCalls.GoogleAccountCallback{
	Activity activity;
	public GoogleLoginListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void postFriends(List<GoogleCalls.GoogleAccount> explicitlyConnectedPeople) {
		if (explicitlyConnectedPeople == null || explicitlyConnectedPeople.size() == 0) {
			return;
		}
		final List<JsonObject> listDataResult = new ArrayList<JsonObject>();
		for (GoogleCalls.GoogleAccount p : explicitlyConnectedPeople) {
			JsonObject tempJsonDataResult = new JsonObject();
			tempJsonDataResult.addProperty("id", p.getId());
			tempJsonDataResult.addProperty("name", p.getDisplayName());
			tempJsonDataResult.addProperty("third_party", ChannelType.GOOGLE.getValue());
			listDataResult.add(tempJsonDataResult);
		}
		
		AppUtils.getExecutor().execute(new GoogleFriendsUploadTask(listDataResult));
	}

	@Override
	public void postGoogleAccount(final GoogleCalls.GoogleAccount account) {
		if (account == null) {
			activity.runOnUiThread(new GoogleLoginFailed(GoogleLoginListener.this));
			return;
		}
		
		AppUtils.getExecutor().execute(new GoogleServerLoginTask(GoogleLoginListener.this,account));
	}

}
