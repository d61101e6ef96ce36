package com.fendedex.model;

/**
 * Deferred tagged score submission; the result goes to the callback passed in.
 */
final class SubmitTaggedScoreImmediateTask implements Runnable {
    private final ArgCallback callback;
    private final String leaderboardId;
    private final long score;
    private final String tag;

    SubmitTaggedScoreImmediateTask(String leaderboardId, long score, String tag, ArgCallback callback) {
        this.leaderboardId = leaderboardId;
        this.score = score;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.submitScoreWithTagImmediate(this.leaderboardId, this.score, this.tag, this.callback);
    }
}
