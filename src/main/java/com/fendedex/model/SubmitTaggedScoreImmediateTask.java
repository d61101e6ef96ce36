package com.fendedex.model;

/**
 * Deferred tagged score submission; the result goes to the callback passed in.
 */
final class SubmitTaggedScoreImmediateTask implements Runnable {
    private final ArgCallback callback;
    private final String leaderboardId;
    private final long score;
    private final String str;

    SubmitTaggedScoreImmediateTask(String string, long j, String str2, ArgCallback argCallback) {
        this.leaderboardId = string;
        this.score = j;
        this.str = str2;
        this.callback = argCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.submitScoreWithTagImmediate(this.leaderboardId, this.score, this.str, this.callback);
    }
}
