package com.fendedex.model;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Timeout check: reports failure only if the connection has not been flagged as done by then.
 */
final class GoogleRtConnectTimeout implements Runnable {
    private final ClientConnCallback clientConnCallback;
    private final AtomicBoolean connectedFlag;

    GoogleRtConnectTimeout(AtomicBoolean connectedFlag, ClientConnCallback clientConnCallback) {
        this.connectedFlag = connectedFlag;
        this.clientConnCallback = clientConnCallback;
    }

    @Override
    public final void run() {
        if (!this.connectedFlag.get()) {
            this.clientConnCallback.connectCallback(false);
        }
    }
}
