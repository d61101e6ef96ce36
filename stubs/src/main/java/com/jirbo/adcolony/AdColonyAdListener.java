// Stand-in for AdColony: hears of a video ad.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdStarted(AdColonyV4VCAd ad);

    void onAdColonyAdAttemptFinished(AdColonyV4VCAd ad);
}
