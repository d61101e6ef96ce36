// Stand-in for Flurry: hears of an interstitial.
package com.flurry.android;

public interface FlurryAdInterstitialListener {
    void onFetched(FlurryAdInterstitial ad);

    void onDisplay(FlurryAdInterstitial ad);

    void onVideoCompleted(FlurryAdInterstitial ad);

    void onClose(FlurryAdInterstitial ad);
}
