/*
 * Turns the Google friend list into JSON with Gson and stores it under a key built from the unid
 * and the Google channel value. It then uploads the list for the connected account; any failure is
 * only logged.
 */
package com.fendedex.model;

import com.google.gson.Gson;

import java.util.List;

final class SaveFriendsTask implements Runnable {
	private final List list;
	SaveFriendsTask(List list) {
		this.list = list;
	}

	@Override
	public final void run() {
		try {
			String json = (new Gson()).toJson(this.list);
			AppUtils.saveString("FRIEND_STATUS_" + AppUtils.getUnid() + "_" + ChannelType.GOOGLE.getValue(), json);
			AccountApi.uploadFriends(AppUtils.getGoogleCalls().getGoogleAccount().getId(), json);
		} catch (Exception e) {
			LoginView.log.warn("Exception", e);
		}

	}
}
