package com.fendedex.model;

/**
 * Deferred score submission; the result goes to the callback passed in.
 */
final class SubmitScoreImmediateTask implements Runnable {
    private final ArgCallback callback;
    private final String leaderboardId;
    private final long score;

    SubmitScoreImmediateTask(String leaderboardId, long score, ArgCallback callback) {
        this.leaderboardId = leaderboardId;
        this.score = score;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.submitScoreImmediate(this.leaderboardId, this.score, this.callback);
    }
}
