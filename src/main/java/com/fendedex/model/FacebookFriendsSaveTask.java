package com.fendedex.model;

import com.google.gson.Gson;

import java.util.List;

/**
 * Writes the Facebook friend list to local storage and then uploads it, off the caller's thread.
 */
final class FacebookFriendsSaveTask implements Runnable {
   private final List friends;
   private final String userId;

   FacebookFriendsSaveTask(List friends, String userId) {
      this.friends = friends;
      this.userId = userId;
   }

   @Override
   public final void run() {
      try {
         Gson gson = new Gson();
         String json = gson.toJson(this.friends);
         // The storage key is scoped by getUnid() and the channel code, so each account and
         // channel keeps its own copy.
         AppUtils.saveString("FRIEND_STATUS_" + AppUtils.getUnid() + "_" + ChannelType.FACEBOOK.getValue(), json);
         AccountApi.uploadFriendStatus(this.userId, json);
      } catch (Exception e) {
         // A failed save or upload is only logged; nothing retries it.
         AppUtils.logger.warn("Exception", e);
      }
   }
}
