// Stand-in for Google Play Games: a message between room participants.
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {
    private final String senderParticipantId;
    private final byte[] data;

    public RealTimeMessage(String senderParticipantId, byte[] data) {
        this.senderParticipantId = senderParticipantId;
        this.data = data;
    }

    public byte[] getMessageData() {
        return data;
    }
}
