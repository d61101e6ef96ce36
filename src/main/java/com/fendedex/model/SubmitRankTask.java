package com.fendedex.model;

/**
 * Deferred rank submission with a board id, rank and tag string.
 */
final class SubmitRankTask implements Runnable {
    private final String boardId;
    private final int rank;
    private final String tag;

    SubmitRankTask(String boardId, int rank, String tag) {
        this.boardId = boardId;
        this.rank = rank;
        this.tag = tag;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.submitRank(this.boardId, this.rank, this.tag);
    }
}
