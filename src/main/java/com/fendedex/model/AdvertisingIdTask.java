package com.fendedex.model;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** 广告id 线程 */
final class AdvertisingIdTask implements Runnable{
	private final Activity activity;
	AdvertisingIdTask(Activity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		String adId = null;
		try {
			adId = AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
			
		} catch (Exception e) {
			AppUtils.logger.warn("Exception",e);
		} catch (Error e) {
			AppUtils.logger.error("error",e);
			activity.runOnUiThread(new NoGoogleServiceToast(activity));
			throw e;
		}
		Log.i("fendedex", "AdvertisingId:" + adId);
		AppUtils.logger.info("AdvertisingId:{}",adId);
		if (!AdNetworkConfig.isNotBlank(adId)) {
			AppUtils.logger.warn("can not load AdvertisingId !");
			return;
		}
		
		if (AppUtils.debugable) {
			activity.runOnUiThread(new AdvertisingIdToast(activity,adId));
		}
	}
}
