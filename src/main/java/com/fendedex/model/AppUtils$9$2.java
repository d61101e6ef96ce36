package com.fendedex.model;

import android.app.Activity;
import android.widget.Toast;

final class AppUtils$9$2 implements Runnable{
	private final Activity activity;
	private final String adId;
	AppUtils$9$2(Activity activity,String adId){
		this.activity = activity;
		this.adId = adId;
	}
	@Override
	public void run() {
		Toast.makeText(activity, "AdvertisingId:"+adId, Toast.LENGTH_LONG).show();
	}
	
}
