package com.fendedex.model;

/**
 * Runs the stored task only after a Google account is present; a null account drops it.
 */
final class RunWhenSignedIn implements GoogleCalls.GoogleAccountCallback {
    private final Runnable runnable;

    RunWhenSignedIn(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void postGoogleAccount(GoogleCalls.GoogleAccount gacntNew) {
        if (gacntNew != null) {
            this.runnable.run();
        }
    }
}
