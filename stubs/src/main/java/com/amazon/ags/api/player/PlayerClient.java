// Stand-in for Amazon GameCircle: the local player.
package com.amazon.ags.api.player;

import com.amazon.ags.api.AGResponseHandle;

import java.util.ArrayList;
import java.util.List;

public final class PlayerClient {
    private final String playerId;
    private final List<AGSignedInListener> listeners = new ArrayList<AGSignedInListener>();
    private final boolean signedIn = true;

    public PlayerClient(String playerId) {
        this.playerId = playerId;
    }

    public AGResponseHandle<RequestPlayerResponse> getLocalPlayer(Object... userData) {
        Player player = signedIn ? new Player(playerId, "Player " + playerId.hashCode(),
                "https://images.example.com/avatar/" + playerId) : null;
        return new AGResponseHandle<RequestPlayerResponse>(new RequestPlayerResponse(player, userData));
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void setSignedInListener(AGSignedInListener listener) {
        listeners.clear();
        listeners.add(listener);
    }
}
