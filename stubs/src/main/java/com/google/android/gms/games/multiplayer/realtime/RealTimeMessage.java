// Stand-in for Google Play Games: a message between room participants.
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {
    private final byte[] data;

    public RealTimeMessage(byte[] data) {
        this.data = data;
    }

    public byte[] getMessageData() {
        return data;
    }
}
