package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** 提交排行榜分数 线程 */
final class LeaderboardSubmitTask implements Runnable{
	private final String bid;
	private final int score;
	LeaderboardSubmitTask(String bid,int score) {
		this.bid = bid;
		this.score = score;
	}
	@Override
	public void run() {
		synchronized ("LBOARD_DATA") {
			try {
		
				Gson gson = new Gson();
				
				JsonArray oldArray = null;
				
				String unid = AppUtils.getUnid();
				String boardCacheStr = AppUtils.getString("LBOARD_DATA", null);
				oldArray = new JsonArray();
				
				if (AdNetworkConfig.isNotBlank(boardCacheStr)) {
					oldArray = gson.fromJson(boardCacheStr, JsonArray.class);
				}
				
				if (bid != null) {
					JsonObject object = new JsonObject();
					if (AdNetworkConfig.isNotBlank(unid)) {
						object.addProperty("unid",unid);
					}
					object.addProperty("bid", bid);
					object.addProperty("score", score);
					object.addProperty("put_time", System.currentTimeMillis());
					oldArray.add(object);
				}
				
				List<JsonObject> leftScores = new ArrayList<JsonObject>();
				
				for (int i = 0;i < oldArray.size();i ++) {
					
					JsonObject object = oldArray.get(i).getAsJsonObject();
					if (AdNetworkConfig.isNotBlank(unid) && !object.has("unid")) {
						object.addProperty("unid", unid);
					}
					leftScores.add(oldArray.get(i).getAsJsonObject());
				}
				
				
				if (leftScores.size() == 0) {
					return;
				}
				AppUtils.saveString("LBOARD_DATA", gson.toJson(leftScores));
				
				if (AppUtils.getNetworkType(AppUtils.appContext) == 0) {
					return ;
				}
				
				
				List<JsonObject> leftScoresT = new ArrayList<JsonObject>(leftScores);
				for (JsonObject st : leftScoresT) {
					if (!st.has("put_time")) {
						st.addProperty("put_time", System.currentTimeMillis());
					}
					if (st.has("unid") && !JsonNull.INSTANCE.equals(st.get("unid")) && AdNetworkConfig.isNotBlank(st.get("unid").getAsString())) {
						
						JsonObject resultObject = AccountApi.submitScore(st.getAsJsonPrimitive("unid").getAsString(), st.getAsJsonPrimitive("bid").getAsString(), st.getAsJsonPrimitive("score").getAsInt(), st.getAsJsonPrimitive("put_time").getAsLong());
						
						if (resultObject != null && resultObject.has("code") && resultObject.getAsJsonPrimitive("code").getAsInt() == 1000) {
							leftScores.remove(st);
							AppUtils.saveString("LBOARD_DATA", gson.toJson(leftScores));
						}
					}
				}
			} catch (Exception e) {
				AppUtils.logger.warn("Exception",e);
			}
		}
	}
}
