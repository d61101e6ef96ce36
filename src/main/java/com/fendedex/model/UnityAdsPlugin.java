package com.fendedex.model;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rewarded video ads from Unity Ads, started with the game id.
 */
class UnityAdsPlugin extends AdNetwork implements IUnityAdsListener {
	private static final Logger logger = LoggerFactory.getLogger(UnityAdsPlugin.class);
	private final Activity activity;

	UnityAdsPlugin(Activity activity, String gameId) {
		this.activity = activity;
		UnityAds.initialize(activity, gameId, this);
	}

	@Override
	public final boolean isAdPlayable() {
		return UnityAds.isReady();
	}

	@Override
	public final void startAd2() {
		UnityAds.show(activity);
	}

	@Override
	public void onUnityAdsStart(String placementId) {
		logger.info("unity ads start {}", placementId);
		AdManager.getInstance().onAdStarted();
	}

	@Override
	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
		logger.info("unity ads finish {} {}", placementId, result);
		AdManager.getInstance().onAdEnded();
		// Only a video watched to the end earns the reward.
		if (result == UnityAds.FinishState.COMPLETED) {
			AdManager.getInstance().isAdEnabled(AdNetworkRegistry.getAdCount());
		}
	}
}
