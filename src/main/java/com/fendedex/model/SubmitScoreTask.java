package com.fendedex.model;

/**
 * Deferred score submission to a leaderboard, with no result.
 */
final class SubmitScoreTask implements Runnable {
    private final String boardId;
    private final long score;

    SubmitScoreTask(String string, long j) {
        this.boardId = string;
        this.score = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.submitScore(this.boardId, this.score);
    }
}
