/*
 * Adapts the SponsorPay video-offer library to AdNetwork: it fetches an offer intent, holds it
 * until an ad is started, and reports ad start, ad end and earned coins to AdManager. onResume
 * starts the library and asks for an offer, with this object as listener. The library answers
 * through the offers-available or offers-not-available callbacks, and the latter schedules a
 * delayed re-request. startAd2 launches the held intent once, and onActivityResult reports the end
 * when that activity returns with request code 1991. retryCount serves both as the retry counter
 * and as the lock guarding pendingIntent.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.SponsorPayPublisher;
import com.sponsorpay.publisher.currency.SPCurrencyServerErrorResponse;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccessfulResponse;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;
import com.sponsorpay.publisher.mbe.player.caching.SPCacheManager;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SponsorPayOffers extends AdNetwork implements SPCurrencyServerListener, SPBrandEngageRequestListener {
    static final Logger log = LoggerFactory.getLogger(SponsorPayOffers.class);
    private String appId;
    private String userId;
    Activity activity;
    /**
     * Offer activity intent from the last offers-available callback; null means nothing is ready,
     * and startAd2 consumes it.
     */
    private Intent pendingIntent;
    /**
     * Counts offer re-requests since the last reset, and is the monitor for every synchronized
     * block here.
     */
    AtomicInteger retryCount = new AtomicInteger();

    public SponsorPayOffers(Activity activity, String appId, String userId) {
        this.activity = activity;
        this.appId = appId;
        this.userId = userId;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK return carrying the code startAd2 used counts; any such result ends the ad,
        // whether or not it finished.
        if (resultCode == Activity.RESULT_OK && requestCode == 1991) {
            String result = data.getStringExtra("ENGAGEMENT_STATUS");
            if ("CLOSE_FINISHED".equalsIgnoreCase(result)) {
                log.info("onActivityResult success");
            }
            AdManager.getInstance().onAdEnded();
        }
    }

    @Override
    public final void onCreate(Activity activity) {
        super.onCreate(activity);
    }

    @Override
    public final boolean isAdPlayable() {
        // True only between an offers-available callback and the next startAd2.
        return pendingIntent != null;
    }

    @Override
    public final void startAd2() {
        // Under the lock, the check, launch and clear cannot interleave with the callback that
        // sets the intent.
        synchronized (retryCount) {
            if (pendingIntent != null) {
                AdManager.getInstance().onAdStarted();
                activity.startActivityForResult(pendingIntent, 1991);
            }
            // Cleared even when nothing was launched, so each intent is used at most once.
            pendingIntent = null;
        }
    }

    @Override
    public final void onDestroy(Activity activity) {
        super.onDestroy(activity);
    }

    @Override
    public final void onPause(Activity activity) {
        super.onPause(activity);
        try {
            // A failure to pause the cache is only logged, so the pause always completes.
            SPCacheManager.pauseDownloads(activity.getApplicationContext());
        } catch (Exception ex) {
            log.warn("Exception", ex);
        }
    }

    @Override
    public final void onResume(Activity activity) {
        super.onResume(activity);
        if (log.isInfoEnabled()) {
            log.info("onResume onResume() {} {}", appId, userId);
        }
        synchronized (retryCount) {
            // Resume resets the retry count, so a stalled retry chain gets a new budget of 100
            // attempts.
            retryCount.set(0);
            String sponsorPayRet = SponsorPay.start(appId, null, userId, activity);
            long startTime = System.currentTimeMillis();
            // The answer arrives later through the listener callbacks below; the returned flag is
            // only logged.
            boolean flag = SponsorPayPublisher.getIntentForMBEActivity(activity, this, this);
            log.debug("costtime f2:{}", System.currentTimeMillis() - startTime);
            log.info("sponsorPayRet:{} flag:{}", sponsorPayRet, flag);
            try {
                SPCacheManager.resumeDownloads(activity.getApplicationContext());
            } catch (Exception ex) {
                log.warn("Exception", ex);
            }
        }
    }

    @Override
    public void onSPBrandEngageError(String errorMessage) {
        log.warn("error:{}", errorMessage);
    }

    @Override
    public void onSPBrandEngageOffersAvailable(Intent intentToStartMBEActivity) {
        synchronized (retryCount) {
            log.info("SPBrandEngage - intent available");
            // Stores the intent for startAd2 and resets the retries, since an offer has been
            // found.
            this.pendingIntent = intentToStartMBEActivity;
            retryCount.set(0);
        }
    }

    @Override
    public void onSPBrandEngageOffersNotAvailable() {
        log.info("SPBrandEngage - no offers for the moment");

        synchronized (retryCount) {
            // Each unavailable answer starts one thread. While fewer than 100 retries have been
            // counted, the thread waits 20 seconds and re-requests on the UI thread, and the count
            // grows by one whether or not it retried. At 100 or more, no further request is made
            // until onResume or an available offer resets the count.
            Thread t = new Thread() {
                @Override
                public final void run() {
                    if (retryCount.get() < 100) {
                        try {
                            Thread.sleep(20 * 1000);
                        } catch (Exception ex) {
                            log.warn("Exception", ex);
                        }
                        // The request is made on the UI thread, not on this worker thread.
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                boolean flag = SponsorPayPublisher.getIntentForMBEActivity(activity,
                                        SponsorPayOffers.this, SponsorPayOffers.this);
                                log.info("onSPBrandEngageOffersNotAvailable not ok yer {}", flag);
                            }

                        });
                    }
                    retryCount.incrementAndGet();
                }
            };
            t.start();
        }
    }

    @Override
    public void onSPCurrencyDeltaReceived(SPCurrencyServerSuccessfulResponse response) {
        log.info("onSPCurrencyDeltaReceived:{}", response);
        // The delta becomes a whole coin count; intValue drops any fraction, so 2.5 gives 2.
        BigDecimal bd = new BigDecimal(response.getDeltaOfCoins());
        AdManager.getInstance().onCoinsReceived(bd.intValue());
    }

    @Override
    public void onSPCurrencyServerError(SPCurrencyServerErrorResponse response) {
        log.warn("onSPCurrencyServerError:{}", response);
    }
}
