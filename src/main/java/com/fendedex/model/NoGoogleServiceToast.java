package com.fendedex.model;

import android.app.Activity;
import android.widget.Toast;

final class NoGoogleServiceToast implements Runnable{
	private final Activity activity;
	NoGoogleServiceToast(Activity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		Toast.makeText(activity, "google service not implement", Toast.LENGTH_LONG).show();
	}
	
}
