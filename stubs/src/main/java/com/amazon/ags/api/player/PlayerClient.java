// Stand-in for Amazon GameCircle: the local player.
package com.amazon.ags.api.player;

import com.amazon.ags.api.AGResponseHandle;

public final class PlayerClient {
    private final String playerId;
    private final boolean signedIn = true;

    public PlayerClient(String playerId) {
        this.playerId = playerId;
    }

    public AGResponseHandle<RequestPlayerResponse> getLocalPlayer(Object... userData) {
        Player player = signedIn ? new Player(playerId, "Player " + playerId.hashCode(),
                "https://images.example.com/avatar/" + playerId) : null;
        return new AGResponseHandle<RequestPlayerResponse>(new RequestPlayerResponse(player));
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    /** The stand-in's player stays signed in, so the listener is never told. */
    public void setSignedInListener(AGSignedInListener listener) {
    }
}
