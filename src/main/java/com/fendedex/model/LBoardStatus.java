/*
 * Holds a leaderboard snapshot, the caller's own entry plus a list of other entries, built by hand
 * from a Gson JsonObject. The String overload parses with Gson and delegates to the JsonObject
 * overload, which converts each entry with LBoardValue.fromJson.
 */
package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LBoardStatus {

	@SerializedName("myValue")
	private LBoardValue myValue;
	@SerializedName("otherValues")
	private List<LBoardValue> otherValues;

	public LBoardValue getMyValue() {
		return myValue;
	}

	public List<LBoardValue> getOtherValues() {
		return otherValues;
	}

	public void setMyValue(LBoardValue myValue) {
		this.myValue = myValue;
	}

	public void setOtherValues(List<LBoardValue> otherValues) {
		this.otherValues = otherValues;
	}

	/**
	 * An absent key leaves the matching field null rather than empty. Every element of otherValues
	 * must be a JSON object, or getAsJsonObject throws.
	 */
	public static LBoardStatus toLBoardStatus(JsonObject jo) {
		LBoardStatus lBoardStatus = new LBoardStatus();
		if (jo.has("myValue")) {
			lBoardStatus.myValue = LBoardValue.fromJson(jo.getAsJsonObject("myValue"));
		}
		if (jo.has("otherValues")) {
			lBoardStatus.otherValues = new ArrayList<LBoardValue>();
			JsonArray ja = jo.getAsJsonArray("otherValues");
			for (JsonElement je : ja) {
				lBoardStatus.otherValues.add(LBoardValue.fromJson(je.getAsJsonObject()));
			}
		}
		return lBoardStatus;
	}

	public static LBoardStatus toLBoardStatus(String json) {
		return toLBoardStatus(new Gson().fromJson(json, JsonObject.class));
	}

}
