package com.fendedex.model;

import android.app.Activity;
import android.widget.Toast;

final class AdvertisingIdToast implements Runnable{
	private final Activity activity;
	private final String adId;
	AdvertisingIdToast(Activity activity,String adId){
		this.activity = activity;
		this.adId = adId;
	}
	@Override
	public void run() {
		Toast.makeText(activity, "AdvertisingId:"+adId, Toast.LENGTH_LONG).show();
	}
	
}
