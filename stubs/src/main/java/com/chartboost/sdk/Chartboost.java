// Stand-in for Chartboost: ads cache at once once the session is started; a rewarded video plays
// through the delegate (display, complete with its reward, dismiss). SHOWN records what was shown.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Chartboost {
    public static final List<String> SHOWN = Collections.synchronizedList(new ArrayList<String>());
    static final int REWARD = 1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Set<String> CACHED = new HashSet<String>();
    private static ChartboostDelegate delegate;
    private static String appId;

    private Chartboost() {
    }

    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    private static synchronized boolean has(String kind, String location) {
        return CACHED.contains(kind + ":" + location);
    }

    private static synchronized void cache(String kind, final String location) {
        if (appId == null) {
            if (kind.equals("video") && delegate != null) {
                final ChartboostDelegate d = delegate;
                MAIN.post(new Runnable() {
                    public void run() {
                        d.didFailToLoadRewardedVideo(location, CBError.CBImpressionError.SESSION_NOT_STARTED);
                    }
                });
            }
            return;
        }
        if (CACHED.add(kind + ":" + location) && kind.equals("video") && delegate != null) {
            final ChartboostDelegate d = delegate;
            MAIN.post(new Runnable() {
                public void run() {
                    d.didCacheRewardedVideo(location);
                }
            });
        }
    }

    private static synchronized boolean take(String kind, String location) {
        return CACHED.remove(kind + ":" + location);
    }

    public static boolean hasInterstitial(String location) {
        return has("interstitial", location);
    }

    public static void cacheInterstitial(String location) {
        cache("interstitial", location);
    }

    public static void showInterstitial(String location) {
        if (take("interstitial", location)) {
            SHOWN.add("interstitial:" + location);
        }
    }

    public static boolean hasMoreApps(String location) {
        return has("moreapps", location);
    }

    public static void cacheMoreApps(String location) {
        cache("moreapps", location);
    }

    public static void showMoreApps(String location) {
        if (take("moreapps", location)) {
            SHOWN.add("moreapps:" + location);
        }
    }

    public static boolean hasRewardedVideo(String location) {
        return has("video", location);
    }

    public static void cacheRewardedVideo(String location) {
        cache("video", location);
    }

    public static void showRewardedVideo(final String location) {
        final ChartboostDelegate d = delegate;
        if (d == null || !d.shouldDisplayRewardedVideo(location) || !take("video", location)) {
            return;
        }
        SHOWN.add("video:" + location);
        MAIN.post(new Runnable() {
            public void run() {
                d.didDisplayRewardedVideo(location);
                d.didCompleteRewardedVideo(location, REWARD);
                d.didDismissRewardedVideo(location);
            }
        });
    }
}
