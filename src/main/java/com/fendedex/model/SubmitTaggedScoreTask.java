package com.fendedex.model;

/**
 * Deferred score submission carrying a tag string, with no result.
 */
final class SubmitTaggedScoreTask implements Runnable {
    private final String boardId;
    private final long score;
    private final String str;

    SubmitTaggedScoreTask(String string, long j, String str2) {
        this.boardId = string;
        this.score = j;
        this.str = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.submitScoreWithTag(this.boardId, this.score, this.str);
    }
}
