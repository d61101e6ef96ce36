package com.fendedex.model;

import android.app.Activity;

/**
 * Shows achievements with a callback that only logs.
 */
final class ShowAchievementsLoggedTask implements Runnable {
    private final Activity activity;

    ShowAchievementsLoggedTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.showAchievements(this.activity, new AchievementsClosedLog());
    }
}
