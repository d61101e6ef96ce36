/*
 * Wraps Chartboost's interstitial, more-apps and rewarded-video ads, all at the "Default"
 * location. Each check reports whether an ad is already cached; if none is, it starts caching one
 * so that a later check can succeed. onResume starts caching all three ahead of time.
 */
package com.fendedex.model;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ChartboostAdManager extends AdNetwork {
	private static final Logger logger = LoggerFactory.getLogger(ChartboostAdManager.class);
	public static void showInterstitial() {
		Chartboost.showInterstitial("Default");
	}

	public static boolean hasInterstitial() {
		boolean playable = Chartboost.hasInterstitial("Default");
		// A false answer is returned at once; the cache request only helps the next call.
		if (!playable) {
			Chartboost.cacheInterstitial("Default");
		}
		return playable;
	}

	public static void showMoreApps() {
		Chartboost.showMoreApps("Default");
	}

	public static boolean hasMoreApps() {
		boolean playable = Chartboost.hasMoreApps("Default");
		if (!playable) {
			Chartboost.cacheMoreApps("Default");
		}
		return playable;
	}

	@Override
	public final boolean isAdPlayable() {
		boolean playable = Chartboost.hasRewardedVideo("Default");
		if (!playable) {
			Chartboost.cacheRewardedVideo("Default");
		}
		return playable;
	}

	@Override
	public final void startAd2() {
		Chartboost.showRewardedVideo("Default");
	}

	@Override
	public final void onResume(Activity activity) {
		logger.info("charboost cache start");
		Chartboost.cacheRewardedVideo("Default");
		Chartboost.cacheInterstitial("Default");
		Chartboost.cacheMoreApps("Default");
		super.onResume(activity);
	}

}
