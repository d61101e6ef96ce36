package com.fendedex.model;

import com.amazon.ags.api.player.AGSignedInListener;

/**
 * Listens for Amazon Games sign-in changes.
 */
final class AmazonSignedInListener implements AGSignedInListener {
   public final void onSignedInStateChange(boolean isSignedIn) {
      AppUtils.logger.info("onSignedInStateChange:{}", Boolean.valueOf(isSignedIn));
      if(isSignedIn) {
         // When signed in, requests the local player; the result arrives in amazonRequestCallback.
         AppUtils.amazonGamesClient.getPlayerClient().getLocalPlayer(new Object[0]).setCallback(AppUtils.amazonRequestCallback);
      } else {
         // Sign-out is reported on the executor rather than on the listener thread.
         AppUtils.getExecutor().execute(new AmazonSignInFailed());
      }

   }
}
