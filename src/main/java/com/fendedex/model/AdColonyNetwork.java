package com.fendedex.model;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rewarded (V4VC) videos from AdColony in one zone.
 */
class AdColonyNetwork extends AdNetwork implements AdColonyAdListener {
	private static final Logger logger = LoggerFactory.getLogger(AdColonyNetwork.class);
	private final AdColonyV4VCAd video;

	AdColonyNetwork(Activity activity, String appId, String zoneId) {
		AdColony.configure(activity, "version:1.0,store:google", appId, zoneId);
		video = new AdColonyV4VCAd(zoneId).withListener(this);
	}

	@Override
	public final boolean isAdPlayable() {
		return video.isReady();
	}

	@Override
	public final void startAd2() {
		video.show();
	}

	@Override
	public void onAdColonyAdStarted(AdColonyV4VCAd ad) {
		AdManager.getInstance().onAdStarted();
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyV4VCAd ad) {
		logger.info("adcolony attempt finished, shown {}", ad.shown());
		AdManager.getInstance().onAdEnded();
		if (ad.shown()) {
			AdManager.getInstance().isAdEnabled(AdNetworkRegistry.getAdCount());
		}
	}
}
