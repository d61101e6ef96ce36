package com.fendedex.model;

import android.app.Activity;
import android.widget.Toast;

final class AppUtils$9$1 implements Runnable{
	private final Activity activity;
	AppUtils$9$1(Activity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		Toast.makeText(activity, "google service not implement", Toast.LENGTH_LONG).show();
	}
	
}
