package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

final class ErrorReportTask implements Runnable{
	private final Throwable exception;
	ErrorReportTask(Throwable exception) {
		this.exception = exception;
	}
	@Override
	public void run() {
		String errorJson = AppUtils.getString("FENDEDEX_EXCEPTION_ARRAY",new JsonArray().toString());
		JsonArray errorArray = new Gson().fromJson(errorJson, JsonArray.class);
		if (exception != null) {
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
			JsonObject item = new JsonObject();
			item.addProperty("time",format.format(new Date()));
			item.addProperty("exception",exception.toString());
			errorArray.add(item);
			AppUtils.saveString("FENDEDEX_EXCEPTION_ARRAY",errorArray.toString());
			
		}
		if (errorArray.size() > 0) {
			AppUtils.logEvent("FENDEDEX_EXCEPTION_ARRAY",errorArray.toString(), new VoidCallback(){
				@Override
				public void callback() {
					AppUtils.saveString("FENDEDEX_EXCEPTION_ARRAY", new JsonArray().toString());
				}
			});
		}
	}
}
