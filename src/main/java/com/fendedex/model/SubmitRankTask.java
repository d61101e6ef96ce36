package com.fendedex.model;

/**
 * Deferred rank submission with a board id, rank and tag string.
 */
final class SubmitRankTask implements Runnable {
    private final String boardId;
    private final int rank;
    private final String str;

    SubmitRankTask(String string, int i, String str2) {
        this.boardId = string;
        this.rank = i;
        this.str = str2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.submitRank(this.boardId, this.rank, this.str);
    }
}
