// Stand-in for SponsorPay/Fyber: pauses and resumes the video cache.
package com.sponsorpay.publisher.mbe.player.caching;

import android.content.Context;

public final class SPCacheManager {
    private static boolean paused;

    private SPCacheManager() {
    }

    public static void pauseDownloads(Context context) {
        paused = true;
    }

    public static void resumeDownloads(Context context) {
        paused = false;
    }
}
