// Stand-in for Flurry: an interstitial video in an ad space; it is fetched at once once the agent
// is started, and displaying it goes through the listener (display, video completed, close).
package com.flurry.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class FlurryAdInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adSpace;
    private FlurryAdInterstitialListener listener;
    private boolean ready;

    public FlurryAdInterstitial(Context context, String adSpace) {
        this.adSpace = adSpace;
    }

    public String getAdSpace() {
        return adSpace;
    }

    public void setListener(FlurryAdInterstitialListener listener) {
        this.listener = listener;
    }

    public void fetchAd() {
        if (!FlurryAgent.isInitialized()) {
            return;
        }
        handler.post(new Runnable() {
            public void run() {
                ready = true;
                listener.onFetched(FlurryAdInterstitial.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void displayAd() {
        if (!ready) {
            return;
        }
        ready = false;
        handler.post(new Runnable() {
            public void run() {
                listener.onDisplay(FlurryAdInterstitial.this);
                listener.onVideoCompleted(FlurryAdInterstitial.this);
                listener.onClose(FlurryAdInterstitial.this);
            }
        });
    }
}
