// Stand-in for Vungle: an ad is playable once initialised; playing one goes through the listeners
// (start, a completed view, end), after which the next ad is playable again.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VunglePub {
    static final int VIDEO_MILLIS = 15000;
    private static final VunglePub INSTANCE = new VunglePub();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<EventListener>();
    private String appId;
    private boolean playing;

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String id) {
        appId = id;
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public boolean isAdPlayable() {
        return appId != null && !playing;
    }

    public void playAd(final AdConfig config) {
        if (!isAdPlayable()) {
            for (EventListener l : listeners) {
                l.onAdUnavailable("no ad");
            }
            return;
        }
        playing = true;
        final List<EventListener> now = new ArrayList<EventListener>(listeners);
        handler.post(new Runnable() {
            public void run() {
                for (EventListener l : now) {
                    l.onAdStart();
                }
                for (EventListener l : now) {
                    l.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
                }
                playing = false;
                for (EventListener l : now) {
                    l.onAdEnd(false);
                }
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
