package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

final class GoogleFriendsUploadTask implements Runnable{
	private final List<JsonObject> listDataResult;
	GoogleFriendsUploadTask(List<JsonObject> listDataResult){
		this.listDataResult = listDataResult;
	}
	@Override
	public void run() {
		try {
			String json = new Gson().toJson(listDataResult);
			AppUtils.logger.info("upload friends:{}",json);
			String keyUserFriends = "FRIEND_STATUS_"+AppUtils.getUnid() + "_" + ChannelType.GOOGLE.getValue();
			AppUtils.saveString(keyUserFriends, json);
			
			JsonObject result = AccountApi.uploadFriends(AppUtils.googleCalls.getGoogleAccount().getId(), json);
			AppUtils.logger.info("upload friend result:{}",result);
		} catch (Exception e) {
			AppUtils.logger.warn("Exception",e);
		}
	}
	
}
