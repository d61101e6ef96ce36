package com.fendedex.model;

/**
 * Callback for achievements shown without a caller callback; it only logs.
 */
final class AchievementsClosedLog implements VoidCallback {
    AchievementsClosedLog() {
    }

    @Override
    public final void callback() {
        AppUtils.logger.info("show achievements_show");
    }
}
