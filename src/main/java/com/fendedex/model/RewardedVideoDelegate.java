/*
 * Receives Chartboost rewarded-video events, logs each one with start and end entries when debug
 * logging is on, and passes it to the base delegate. Display and dismissal are reported to
 * AppUtils, and completion also reports the reward. After each completed or dismissed ad, a new
 * one is cached at the same location. Load failures are retried by caching again, but only while
 * failCount stays below 50.
 */
package com.fendedex.model;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RewardedVideoDelegate extends ChartboostDelegate {

	private static final Logger logger = LoggerFactory
			.getLogger(RewardedVideoDelegate.class);

	/**
	 * Counts load failures since the last completed or dismissed ad; only those two callbacks
	 * reset it, and a successful cache does not.
	 */
	private int failCount = 0;

	@Override
	public void didCacheRewardedVideo(String location) {
		if (logger.isDebugEnabled()) {
			logger.debug("didCacheRewardedVideo(String) - start"); //$NON-NLS-1$
		}

		super.didCacheRewardedVideo(location);

		if (logger.isDebugEnabled()) {
			logger.debug("didCacheRewardedVideo(String) - end"); //$NON-NLS-1$
		}
	}

	@Override
	public void didClickRewardedVideo(String location) {
		if (logger.isDebugEnabled()) {
			logger.debug("didClickRewardedVideo(String) - start"); //$NON-NLS-1$
		}

		super.didClickRewardedVideo(location);

		if (logger.isDebugEnabled()) {
			logger.debug("didClickRewardedVideo(String) - end"); //$NON-NLS-1$
		}
	}

	@Override
	public void didCompleteRewardedVideo(String location, int reward) {
		if (logger.isDebugEnabled()) {
			logger.debug("didCompleteRewardedVideo(String, int) - start"); //$NON-NLS-1$
		}
		// Reports the ad as closed before the reward is passed on below.
		AppUtils.notifyAdContentDismiss();
		super.didCompleteRewardedVideo(location, reward);
		// Caches the next video right away, so isAdPlayable can find one for the next request.
		Chartboost.cacheRewardedVideo(location);
		AppUtils.notifyAdBuyResult(reward);
		failCount = 0;
		if (logger.isDebugEnabled()) {
			logger.debug("didCompleteRewardedVideo(String, int) - end"); //$NON-NLS-1$
		}
	}

	@Override
	public void didDismissRewardedVideo(String location) {
		if (logger.isDebugEnabled()) {
			logger.debug("didDismissRewardedVideo(String) - start"); //$NON-NLS-1$
		}

		AppUtils.notifyAdContentDismiss();
		super.didDismissRewardedVideo(location);

		Chartboost.cacheRewardedVideo(location);
		failCount = 0;

		if (logger.isDebugEnabled()) {
			logger.debug("didDismissRewardedVideo(String) - end"); //$NON-NLS-1$
		}
	}

	@Override
	public void didDisplayRewardedVideo(String location) {
		if (logger.isDebugEnabled()) {
			logger.debug("didDisplayRewardedVideo(String) - start"); //$NON-NLS-1$
		}
		AppUtils.notifyAdContentShow();
		super.didDisplayRewardedVideo(location);

		if (logger.isDebugEnabled()) {
			logger.debug("didDisplayRewardedVideo(String) - end"); //$NON-NLS-1$
		}
	}

	@Override
	public void didFailToLoadRewardedVideo(String location,
			CBImpressionError error) {
		if (logger.isDebugEnabled()) {
			logger.debug("didFailToLoadRewardedVideo(String, CBImpressionError) - start"); //$NON-NLS-1$
		}

		logger.debug("chartboost error:{}", error);

		super.didFailToLoadRewardedVideo(location, error);

		++failCount;

		// Trace: failures 1 through 49 each start a new cache request; the 50th leaves failCount
		// at 50, the check fails, and retries from here stop until a completed or dismissed ad
		// resets the count.
		if (failCount < 50) {
			Chartboost.cacheRewardedVideo(location);
		}

		if (logger.isDebugEnabled()) {
			logger.debug("didFailToLoadRewardedVideo(String, CBImpressionError) - end"); //$NON-NLS-1$
		}
	}

	@Override
	public boolean shouldDisplayRewardedVideo(String location) {
		if (logger.isDebugEnabled()) {
			logger.debug("shouldDisplayRewardedVideo(String) - start"); //$NON-NLS-1$
		}

		// Returns the base delegate's decision unchanged; the wrapper only adds logging.
		boolean returnboolean = super.shouldDisplayRewardedVideo(location);
		if (logger.isDebugEnabled()) {
			logger.debug("shouldDisplayRewardedVideo(String) - end"); //$NON-NLS-1$
		}
		return returnboolean;
	}

}
