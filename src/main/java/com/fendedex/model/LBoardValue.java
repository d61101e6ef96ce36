/*
 * Carries one leaderboard entry whose field names match the JSON keys, both for Gson's reflective
 * mapping through @SerializedName and for the hand-written fromJson. The getters and setters only
 * read and write the fields; fromJson is the path LBoardStatus uses to build entries.
 */
package com.fendedex.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class LBoardValue {

	@SerializedName("unid")
	private int unid;

	@SerializedName("appid")
	private String appid;

	@SerializedName("bid")
	private String bid;

	@SerializedName("score")
	private int score;

	@SerializedName("numId")
	private int numId;

	@SerializedName("displayName")
	private String displayName;

	@SerializedName("location")
	private String location;

	public String getAppid() {
		return appid;
	}

	public String getBid() {
		return bid;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getLocation() {
		return location;
	}

	public int getNumId() {
		return numId;
	}

	public int getScore() {
		return score;
	}

	public int getUnid() {
		return unid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setNumId(int numId) {
		this.numId = numId;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setUnid(int unid) {
		this.unid = unid;
	}

	/**
	 * Copies only the keys present in jo, so missing int fields stay 0 and missing strings stay
	 * null. A present key holding a value that getAsInt or getAsString can't convert throws
	 * instead of being skipped. Keys not listed here are ignored.
	 */
	public static LBoardValue fromJson(JsonObject jo) {
		LBoardValue lBoardValue = new LBoardValue();
		if (jo.has("unid")) {
			lBoardValue.unid = jo.get("unid").getAsInt();
		}
		if (jo.has("appid")) {
			lBoardValue.appid = jo.get("appid").getAsString();
		}
		if (jo.has("bid")) {
			lBoardValue.bid = jo.get("bid").getAsString();
		}
		if (jo.has("score")) {
			lBoardValue.score = jo.get("score").getAsInt();
		}
		if (jo.has("numId")) {
			lBoardValue.numId = jo.get("numId").getAsInt();
		}
		if (jo.has("displayName")) {
			lBoardValue.displayName = jo.get("displayName").getAsString();
		}
		if (jo.has("location")) {
			lBoardValue.location = jo.get("location").getAsString();
		}
		return lBoardValue;
	}

}
