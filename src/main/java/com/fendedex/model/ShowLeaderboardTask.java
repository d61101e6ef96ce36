package com.fendedex.model;

/**
 * Deferred leaderboard screen; the callback runs when the screen is left.
 */
final class ShowLeaderboardTask implements Runnable {
    private final String boardId;
    private final VoidCallback callback;

    ShowLeaderboardTask(String boardId, VoidCallback callback) {
        this.boardId = boardId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AppUtils.googleCalls.showLeaderboard(this.boardId, this.callback);
    }
}
