package com.fendedex.model;

/**
 * Passes the Google API client to the callback at run time, not when the task is built.
 */
final class GoogleApiTask implements Runnable {
    private final ArgCallback callback;

    GoogleApiTask(ArgCallback argCallback) {
        this.callback = argCallback;
    }

    @Override
    public final void run() {
        this.callback.callback(AppUtils.googleCalls.getClient());
    }
}
