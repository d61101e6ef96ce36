// Stand-in for Google Play Games: a participant of a room.
package com.google.android.gms.games.multiplayer;

public interface Participant {
    String getParticipantId();
}
