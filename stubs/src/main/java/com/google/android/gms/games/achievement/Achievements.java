// Stand-in for Google Play Games: the achievements API.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface Achievements {
    interface UpdateAchievementResult extends Result {
    }

    interface LoadAchievementsResult extends Result {
        AchievementBuffer getAchievements();
    }

    Intent getAchievementsIntent(GoogleApiClient client);

    PendingResult<UpdateAchievementResult> incrementImmediate(GoogleApiClient client, String id, int numSteps);

    PendingResult<UpdateAchievementResult> revealImmediate(GoogleApiClient client, String id);

    PendingResult<UpdateAchievementResult> setStepsImmediate(GoogleApiClient client, String id, int numSteps);

    PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id);

    PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload);
}
