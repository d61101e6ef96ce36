package com.fendedex.model;

/**
 * Deferred leaderboard screen; the callback runs when the screen is left.
 */
final class ShowLeaderboardTask implements Runnable {
    private final String achievementId;
    private final VoidCallback callback;

    ShowLeaderboardTask(String string, VoidCallback voidCallback) {
        this.achievementId = string;
        this.callback = voidCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUtils.googleCalls.showLeaderboard(this.achievementId, this.callback);
    }
}
