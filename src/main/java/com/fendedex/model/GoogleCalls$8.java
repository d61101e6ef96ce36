package com.fendedex.model;

final class GoogleCalls$8 implements com.google.android.gms.common.api.ResultCallback {

    private final String achievementId;

    GoogleCalls$8(final String achievementId) {
        this.achievementId = achievementId;
    }

    @Override
    public final void onResult(final com.google.android.gms.common.api.Result achievementResult) {
        com.google.android.gms.games.achievement.Achievements.UpdateAchievementResult result = (com.google.android.gms.games.achievement.Achievements.UpdateAchievementResult) achievementResult;
        // Status 0 is success; only then is the queued increment removed, otherwise it is replayed
        // on the next connect.
        if (result != null && result.getStatus() != null && result.getStatus().getStatusCode() == 0) {
            com.fendedex.model.AppUtils.removeAchievement(achievementId);
        }
    }
}
