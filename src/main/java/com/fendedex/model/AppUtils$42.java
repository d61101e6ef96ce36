package com.fendedex.model;

import android.app.Activity;

/**
 * Shows achievements with a callback that only logs.
 */
final class AppUtils$42 implements Runnable {
    private final Activity activity;

    AppUtils$42(Activity activity2) {
        this.activity = activity2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.showAchievements(this.activity, new AppUtils$42$1());
    }
}
