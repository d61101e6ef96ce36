package com.fendedex.model;

import android.app.Activity;

import com.flurry.android.FlurryAdInterstitial;
import com.flurry.android.FlurryAdInterstitialListener;
import com.flurry.android.FlurryAgent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rewarded interstitial videos from Flurry in one ad space; the next ad is fetched after each one
 * closes.
 */
class FlurryInterstitialAd extends AdNetwork implements FlurryAdInterstitialListener {
	private static final Logger logger = LoggerFactory.getLogger(FlurryInterstitialAd.class);
	private final FlurryAdInterstitial interstitial;

	FlurryInterstitialAd(Activity activity, String projectKey, String adSpace) {
		FlurryAgent.init(activity.getApplicationContext(), projectKey);
		interstitial = new FlurryAdInterstitial(activity, adSpace);
		interstitial.setListener(this);
		interstitial.fetchAd();
	}

	@Override
	public final boolean isAdPlayable() {
		return interstitial.isReady();
	}

	@Override
	public final void startAd2() {
		interstitial.displayAd();
	}

	@Override
	public void onFetched(FlurryAdInterstitial ad) {
		logger.info("flurry ad fetched {}", ad.getAdSpace());
	}

	@Override
	public void onDisplay(FlurryAdInterstitial ad) {
		AdManager.getInstance().onAdStarted();
	}

	@Override
	public void onVideoCompleted(FlurryAdInterstitial ad) {
		AdManager.getInstance().isAdEnabled(AdNetworkRegistry.getAdCount());
	}

	@Override
	public void onClose(FlurryAdInterstitial ad) {
		AdManager.getInstance().onAdEnded();
		interstitial.fetchAd();
	}
}
