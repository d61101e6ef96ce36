// Stand-in for Google Play Games: the leaderboards API.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface Leaderboards {
    interface SubmitScoreResult extends Result {
    }

    void submitScore(GoogleApiClient client, String leaderboardId, long score);

    void submitScore(GoogleApiClient client, String leaderboardId, long score, String scoreTag);

    PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score);

    PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String leaderboardId, long score,
            String scoreTag);

    Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId);
}
