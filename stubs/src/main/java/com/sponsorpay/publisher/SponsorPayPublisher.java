// Stand-in for SponsorPay/Fyber: hands out the intent of its video offer activity once a session
// is started. The offer activity itself cannot run here: finishEngagement plays its part when the
// video was watched, telling the currency listener of the coins and giving the activity's result.
package com.sponsorpay.publisher;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sponsorpay.SponsorPay;
import com.sponsorpay.publisher.currency.SPCurrencyServerListener;
import com.sponsorpay.publisher.currency.SPCurrencyServerSuccessfulResponse;
import com.sponsorpay.publisher.mbe.SPBrandEngageRequestListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SponsorPayPublisher {
    public static final String ACTION_MBE = "com.sponsorpay.publisher.mbe.SPBrandEngageActivity";
    public static final String EXTRA_COINS = "coins";
    static final int COINS_PER_VIDEO = 10;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, SPCurrencyServerListener> ENGAGEMENTS = new HashMap<String, SPCurrencyServerListener>();

    private SponsorPayPublisher() {
    }

    public static boolean getIntentForMBEActivity(Activity activity, final SPBrandEngageRequestListener listener,
            SPCurrencyServerListener currencyListener) {
        if (!SponsorPay.isStarted()) {
            return false;
        }
        final String engagement = UUID.randomUUID().toString();
        synchronized (ENGAGEMENTS) {
            ENGAGEMENTS.put(engagement, currencyListener);
        }
        final Intent intent = new Intent(ACTION_MBE).putExtra("engagement", engagement)
                .putExtra(EXTRA_COINS, COINS_PER_VIDEO);
        MAIN.post(new Runnable() {
            public void run() {
                listener.onSPBrandEngageOffersAvailable(intent);
            }
        });
        return true;
    }

    /** What the offer activity does when its video is watched to the end: returns its result data. */
    public static Intent finishEngagement(Intent offer) {
        final SPCurrencyServerListener listener;
        synchronized (ENGAGEMENTS) {
            listener = ENGAGEMENTS.remove(offer.getStringExtra("engagement"));
        }
        final int coins = offer.getIntExtra(EXTRA_COINS, 0);
        if (listener != null) {
            MAIN.post(new Runnable() {
                public void run() {
                    listener.onSPCurrencyDeltaReceived(new SPCurrencyServerSuccessfulResponse(coins));
                }
            });
        }
        return new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED");
    }
}
