package com.fendedex.model;

final class GoogleCalls$1 implements com.google.android.gms.common.api.ResultCallback<com.google.android.gms.common.api.Status> {

    private com.fendedex.model.GoogleCalls calls;
    private final com.fendedex.model.ArgCallback callback;

    GoogleCalls$1(final com.fendedex.model.GoogleCalls calls, final com.fendedex.model.ArgCallback callback) {
        this.calls = calls;
        this.callback = callback;
    }

    @Override
    public final void onResult(final com.google.android.gms.common.api.Status status) {
        // Runs after clearDefaultAccountAndReconnect completes whatever the status, so sign-out
        // always ends disconnected and reports true.
        calls.client.disconnect();
        callback.callback(true);
    }
}
