package com.fendedex.model;

/**
 * Deferred score submission carrying a tag string, with no result.
 */
final class SubmitTaggedScoreTask implements Runnable {
    private final String boardId;
    private final long score;
    private final String tag;

    SubmitTaggedScoreTask(String boardId, long score, String tag) {
        this.boardId = boardId;
        this.score = score;
        this.tag = tag;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.submitScoreWithTag(this.boardId, this.score, this.tag);
    }
}
