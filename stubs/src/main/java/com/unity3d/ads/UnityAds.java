// Stand-in for Unity Ads: ready once initialised with a game id; show plays a video through the
// listener (start, then finish COMPLETED).
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum FinishState {
        COMPLETED
    }

    static final String PLACEMENT = "rewardedVideo";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static IUnityAdsListener listener;
    private static String gameId;
    private static boolean showing;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String id, IUnityAdsListener adsListener) {
        gameId = id;
        listener = adsListener;
    }

    public static boolean isReady() {
        return gameId != null && !showing;
    }

    public static void show(Activity activity) {
        if (!isReady()) {
            return;
        }
        showing = true;
        final IUnityAdsListener l = listener;
        MAIN.post(new Runnable() {
            public void run() {
                l.onUnityAdsStart(PLACEMENT);
                showing = false;
                l.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
            }
        });
    }
}
