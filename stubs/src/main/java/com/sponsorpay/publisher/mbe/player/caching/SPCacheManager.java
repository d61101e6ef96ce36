// Stand-in for SponsorPay/Fyber: the video cache; the stand-in has no downloads to pause.
package com.sponsorpay.publisher.mbe.player.caching;

import android.content.Context;

public final class SPCacheManager {
    private SPCacheManager() {
    }

    public static void pauseDownloads(Context context) {
    }

    public static void resumeDownloads(Context context) {
    }
}
