package com.fendedex.model;

/**
 * Runs the stored task only after a Google account is present; a null account drops it.
 */
final class RunWhenSignedIn implements GoogleCalls.GoogleAccountCallback {
    private final Runnable runnable;

    RunWhenSignedIn(Runnable runnable2) {
        this.runnable = runnable2;
    }

    @Override
    public final void postGoogleAccount(GoogleCalls.GoogleAccount gacntNew) {
        if (gacntNew != null) {
            this.runnable.run();
        }
    }
}
