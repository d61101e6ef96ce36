package com.fendedex.model;

final class GoogleCalls$2 implements com.google.android.gms.common.api.ResultCallback {

    private final com.fendedex.model.ArgCallback callback;

    GoogleCalls$2(final com.fendedex.model.ArgCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(final com.google.android.gms.common.api.Result scoreResult) {
        // Used only for submitScoreImmediate, so the result is a SubmitScoreResult and is passed
        // on whatever its status.
        com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult result = (com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult) scoreResult;

        callback.callback(result);
    }
}
