package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

/** 绑定 线程 */
final class UploadStoreTask implements Runnable{
	private final String bid;
	private final boolean silent;
	private final Activity activity;
	private final ArgCallback callback;
	private final ProgressDialog dialog;
	UploadStoreTask(String bid,boolean silent,Activity activity,ArgCallback callback,ProgressDialog dialog){
		this.bid = bid;
		this.silent = silent;
		this.activity = activity;
		this.callback = callback;
		this.dialog = dialog;
	}
	@Override
	public void run() {
		boolean result = false;
		String msg = AppUtils.findCodeString("SUCCESS");
		JsonObject resultObject = AccountApi.bind(AppUtils.getUnid(), AppUtils.deviceUid(), bid);
	
		if (resultObject != null && resultObject.has("code") && resultObject.get("code").getAsInt() == 1000) {
			result = true;
		}else if (resultObject != null && resultObject.has("codeValue")) {
			msg = AppUtils.findCodeString(resultObject.get("codeValue").getAsString());
		}else {
			msg = AppUtils.findCodeString("FAIL");
		}
		
		if (msg == null) {
			msg = AppUtils.appContext.getString(R.string.network_fail);
		}
		
		if (!silent) {
			activity.runOnUiThread(new UploadStoreResult(activity,msg,dialog));
		}
		
		callback.callback(result);
	}
}
