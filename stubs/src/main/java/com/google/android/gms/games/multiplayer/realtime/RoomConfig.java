// Stand-in for Google Play Games: what a room is created or joined with.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public final class RoomConfig {
    public final RoomUpdateListener updateListener;
    public final RealTimeMessageReceivedListener messageListener;
    public final RoomStatusUpdateListener statusListener;
    public final String invitationId;
    public final ArrayList<String> invitedPlayerIds;
    public final Bundle autoMatchCriteria;

    private RoomConfig(Builder b) {
        updateListener = b.updateListener;
        messageListener = b.messageListener;
        statusListener = b.statusListener;
        invitationId = b.invitationId;
        invitedPlayerIds = b.invitedPlayerIds;
        autoMatchCriteria = b.autoMatchCriteria;
    }

    public static Builder builder(RoomUpdateListener listener) {
        return new Builder(listener);
    }

    public static Bundle createAutoMatchCriteria(int minPlayers, int maxPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    public static final class Builder {
        private final RoomUpdateListener updateListener;
        private RealTimeMessageReceivedListener messageListener;
        private RoomStatusUpdateListener statusListener;
        private String invitationId;
        private final ArrayList<String> invitedPlayerIds = new ArrayList<String>();
        private Bundle autoMatchCriteria;

        private Builder(RoomUpdateListener listener) {
            updateListener = listener;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
            messageListener = listener;
            return this;
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
            statusListener = listener;
            return this;
        }

        public Builder setInvitationIdToAccept(String id) {
            invitationId = id;
            return this;
        }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            invitedPlayerIds.addAll(playerIds);
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle criteria) {
            autoMatchCriteria = criteria;
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }
}
