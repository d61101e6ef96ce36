// Stand-in for AdColony: a rewarded (V4VC) video in a configured zone; showing it goes through the
// listener (started, then attempt finished with shown() true).
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

public final class AdColonyV4VCAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String zoneId;
    private AdColonyAdListener listener;
    private boolean shown;
    private boolean playing;

    public AdColonyV4VCAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener adListener) {
        listener = adListener;
        return this;
    }

    public boolean isReady() {
        return AdColony.isConfigured(zoneId) && !playing;
    }

    public boolean shown() {
        return shown;
    }

    public void show() {
        if (!isReady()) {
            return;
        }
        playing = true;
        handler.post(new Runnable() {
            public void run() {
                listener.onAdColonyAdStarted(AdColonyV4VCAd.this);
                shown = true;
                playing = false;
                listener.onAdColonyAdAttemptFinished(AdColonyV4VCAd.this);
            }
        });
    }
}
