// Stand-in for Amazon GameCircle: the answer to a player request.
package com.amazon.ags.api.player;

import com.amazon.ags.api.RequestResponse;

public final class RequestPlayerResponse extends RequestResponse {
    private final Player player;

    public RequestPlayerResponse(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
