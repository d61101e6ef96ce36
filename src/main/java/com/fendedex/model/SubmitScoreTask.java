package com.fendedex.model;

/**
 * Deferred score submission to a leaderboard, with no result.
 */
final class SubmitScoreTask implements Runnable {
    private final String boardId;
    private final long score;

    SubmitScoreTask(String boardId, long score) {
        this.boardId = boardId;
        this.score = score;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.submitScore(this.boardId, this.score);
    }
}
