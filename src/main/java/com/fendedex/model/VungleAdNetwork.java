/*
 * Adapts the Vungle publisher singleton to AdNetwork. The constructor initialises the SDK with the
 * app id and registers this object for its events. Playability, playing, pause and resume go
 * straight to the SDK. The event callbacks report ad start and ad end to the current AdManager. A
 * fully watched video calls AdManager.isAdEnabled with the registry's ad count and ignores the
 * result.
 */
package com.fendedex.model;

import android.app.Activity;

import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class VungleAdNetwork extends AdNetwork implements EventListener {
	private static final Logger logger = LoggerFactory.getLogger(VungleAdNetwork.class);
	@Override
	public final boolean isAdPlayable() {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp isAdPlayable()");
		}
		return vunglePub.isAdPlayable();
	}
	@Override
	public final void startAd2() {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp startAd()");
		}
		AdConfig adConfig = new AdConfig();
		// A fresh default AdConfig is used for each play.
		vunglePub.playAd(adConfig);
	}
	@Override
	public final void onPause(Activity activity) {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp onActivityPause()");
		}
		vunglePub.onPause();
	}
	@Override
	public final void onResume(Activity activity) {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp onResume()");
		}
		vunglePub.onResume();
	}
	/**
	 * Assigned before setEventListeners(this), so callbacks that arrive afterwards find it set.
	 */
	private final VunglePub vunglePub;
	protected VungleAdNetwork(Activity activity, String app_id) {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp(Activity, String) - app_id={}", app_id);
		}
		this.vunglePub = VunglePub.getInstance();
		this.vunglePub.init(activity, app_id);
		this.vunglePub.setEventListeners(this);
	}
	@Override
	public void onAdEnd(boolean wasCallToActionClicked) {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp onAdEnd(boolean) - flag={}", wasCallToActionClicked);
		}
		AdManager.getInstance().onAdEnded();
	}
	@Override
	public void onAdPlayableChanged(boolean isAdPlayable) {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp onAdPlayableChanged(boolean) - flag={}", isAdPlayable);
		}
	}
	@Override
	public void onAdStart() {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp onAdStart()");
		}
		AdManager.getInstance().onAdStarted();
	}
	@Override
	public void onAdUnavailable(String reason) {
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp onAdUnavailable(String) - reason={}", reason);
		}
	}
	@Override
	public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
		// The guard skips boxing the three values into the varargs array when info logging is off.
		if (logger.isInfoEnabled()) {
			logger.info("VungleApp onVideoView(boolean, int, int) - isCompletedView={}, watchedMillis={}, videoDurationMillis={}", isCompletedView, watchedMillis, videoDurationMillis);
		}
		// Partial views report nothing; only a completed view triggers the count report.
		if (isCompletedView) {
			AdManager.getInstance().isAdEnabled(AdNetworkRegistry.getAdCount());
		}
	}
}
