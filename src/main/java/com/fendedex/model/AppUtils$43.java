package com.fendedex.model;

/**
 * Deferred score submission to a leaderboard, with no result.
 */
final class AppUtils$43 implements Runnable {
    private final String boardId;
    private final long score;

    AppUtils$43(String string, long j) {
        this.boardId = string;
        this.score = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.submitScore(this.boardId, this.score);
    }
}
