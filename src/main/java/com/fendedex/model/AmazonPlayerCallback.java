package com.fendedex.model;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.RequestResponse;
import com.amazon.ags.api.player.Player;
import com.amazon.ags.api.player.RequestPlayerResponse;
import com.google.gson.JsonObject;

/**
 * Collects the Amazon player's id, alias and avatar, then hands them to a background task.
 */
final class AmazonPlayerCallback implements AGResponseCallback<RequestPlayerResponse> {
   public final void onComplete(RequestPlayerResponse playerResponse) {
      AppUtils.logger.info("onComplete:{}", playerResponse);

      // Assumes the response has a player; an error response with no player throws here.
      Player player = playerResponse.getPlayer();
      JsonObject playerInfo = new JsonObject();
      playerInfo.addProperty("playerId", player.getPlayerId());
      playerInfo.addProperty("alias", player.getAlias());
      playerInfo.addProperty("avatarUrl", player.getAvatarUrl());
      // Processing happens off the callback thread.
      AppUtils.getExecutor().execute(new AmazonLoginTask(playerInfo));
   }
}
