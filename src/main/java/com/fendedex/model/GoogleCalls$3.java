package com.fendedex.model;

final class GoogleCalls$3 implements com.google.android.gms.common.api.ResultCallback {

    private final com.fendedex.model.ArgCallback callback;

    GoogleCalls$3(final com.fendedex.model.ArgCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(final com.google.android.gms.common.api.Result scoreResult) {
        // Used only for submitScoreWithTagImmediate; the result is passed on unchanged, even when
        // it failed.
        com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult result = (com.google.android.gms.games.leaderboard.Leaderboards.SubmitScoreResult) scoreResult;

        callback.callback(result);
    }
}
