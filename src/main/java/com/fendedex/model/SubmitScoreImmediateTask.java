package com.fendedex.model;

/**
 * Deferred score submission; the result goes to the callback passed in.
 */
final class SubmitScoreImmediateTask implements Runnable {
    private final ArgCallback callback;
    private final String leaderboardId;
    private final long score;

    SubmitScoreImmediateTask(String string, long j, ArgCallback argCallback) {
        this.leaderboardId = string;
        this.score = j;
        this.callback = argCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.submitScoreImmediate(this.leaderboardId, this.score, this.callback);
    }
}
