package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

final class UploadStoreResult implements Runnable{
	private final Activity activity;
	private final String message;
	private final ProgressDialog dialog;
	UploadStoreResult(Activity activity,String message,ProgressDialog dialog){
		this.activity = activity;
		this.message = message;
		this.dialog = dialog;
	}
	@Override
	public void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		dialog.cancel();
	}
}
