/*
 * Wraps one interstitial ad unit. The constructor builds a single request and starts loading at
 * once. The listener keeps the unit supplied by reloading after each close and after load
 * failures. Opening and closing are reported to the current AdManager as ad start and ad end.
 * failCount is shared by the listener and onResume: it caps retries on consecutive load failures
 * and is reset when a load succeeds or the activity resumes.
 */
package com.fendedex.model;

import android.app.Activity;
import android.provider.Settings;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class AdMobNetwork extends AdNetwork {
	
	static final Logger logger = LoggerFactory.getLogger(AdMobNetwork.class);
	InterstitialAd interstitialAd;
	// Built once, with the test device in debug mode, and sent again for each reload.
	AdRequest adRequest;

	AtomicInteger failCount = new AtomicInteger();
	private AdListener adListener = new AdListener(){
		@Override
		public void onAdClosed() {
			logger.info("onAdClosed()");
			// Starts the next load as soon as the shown ad closes, so isAdPlayable can turn true
			// again before the next request.
			interstitialAd.loadAd(adRequest);
			AdManager.getInstance().onAdEnded();
			super.onAdClosed();
		}
		@Override
		public void onAdFailedToLoad(int errorCode) {
			logger.info("onAdFailedToLoad() {}", errorCode);
			super.onAdFailedToLoad(errorCode);
			// 连续失败 50 次后不再重新加载
			if (failCount.get() < 50) {
				interstitialAd.loadAd(adRequest);
			}
			// Raised after the test above, so loads are retried while the count is 0 to 49. That
			// gives fifty retries, then none until onAdLoaded or onResume sets it back to 0.
			failCount.incrementAndGet();
		}
		@Override
		public void onAdLeftApplication() {
			logger.info("onAdLeftApplication()");
			super.onAdLeftApplication();
		}
		@Override
		public void onAdLoaded() {
			logger.info("onAdLoaded()");
			failCount.set(0);
			super.onAdLoaded();
		}
		@Override
		public void onAdOpened() {
			logger.info("onAdOpened()");
			super.onAdOpened();
			AdManager.getInstance().onAdStarted();
		}
	};
	public AdMobNetwork(Activity activity, String unitID) {
		logger.debug("unit_id:{}", unitID);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdListener(adListener);
        interstitialAd.setAdUnitId(unitID);
        AdRequest.Builder builder = new AdRequest.Builder();
        if (AdManager.getInstance().isDebugMode()) {
            // In debug mode this device is registered as a test device, by the upper-case MD5 of its
            // Android id, as the ad library names it.
            builder.addTestDevice(HashUtils.hash(Settings.Secure.getString(activity.getContentResolver(), "android_id")
                    .getBytes()).toUpperCase(Locale.US));
        }
        adRequest = builder.build();
        // The load runs in the background, and isAdPlayable stays false until the unit reports it
        // loaded.
        interstitialAd.loadAd(adRequest);
	}
	@Override
	public final boolean isAdPlayable() {
		return interstitialAd.isLoaded();
	}
	@Override
	public final void startAd2() {
		interstitialAd.show();
	}
	
	@Override
	public final void onResume(Activity activity) {
		failCount.set(0);
		// Reloads only when no ad is waiting, so an already loaded ad is kept. The reset above
		// gives a fresh fifty retries.
		if (interstitialAd != null && !interstitialAd.isLoaded()) {
			interstitialAd.loadAd(adRequest);
		}
		super.onResume(activity);
	}
}
