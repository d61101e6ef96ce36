// Stand-in for Google Play Games: the real-time multiplayer API.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public interface RealTimeMultiplayer {
    interface ReliableMessageSentCallback {
    }

    void create(GoogleApiClient client, RoomConfig config);

    void join(GoogleApiClient client, RoomConfig config);

    void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId);

    Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart);

    Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers);

    int sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback, byte[] messageData,
            String roomId, String recipientParticipantId);
}
