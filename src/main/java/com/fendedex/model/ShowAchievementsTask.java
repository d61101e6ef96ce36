package com.fendedex.model;

import android.app.Activity;

/**
 * Deferred task that shows achievements and passes on the caller's callback.
 */
final class ShowAchievementsTask implements Runnable {
    private final Activity activity;
    private final VoidCallback callback;

    ShowAchievementsTask(Activity activity, VoidCallback voidCallback) {
        this.activity = activity;
        this.callback = voidCallback;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.showAchievements(this.activity, this.callback);
    }
}
