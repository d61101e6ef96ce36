package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Builds an FbLikedStatus from the object query, then asks whether it is liked.
 */
final class LikeObjectCallback implements ArgCallback {

   LikeObjectCallback(ArgCallback callback, FacebookCalls calls) {
      this.callback = callback;
      this.calls = calls;
   }

   @Override
   public final void callback(Object result) {
      JsonObject response = (JsonObject)result;
      // A null response goes straight to the callback with null, and no liked-status query is
      // made.
      if(response == null) {
         this.callback.callback(null);
      } else {
         // "id", "likes" and "link" are required; if any is missing this throws, while
         // "picture.url" is optional and becomes null.
         String id = response.get("id").getAsString();
         int likes = response.get("likes").getAsInt();
         String pic = null;
         if(response.has("picture")) {
            if(response.getAsJsonObject("picture").has("url")) {
               pic = response.getAsJsonObject("picture").get("url").getAsString();
            }
         }

         String link = response.get("link").getAsString();
         FbLikedStatus status = new FbLikedStatus();
         status.setId(id);
         status.setLikes(likes);
         status.setLink(link);
         status.setPic(pic);
         if(response.has("name")) {
            status.setName(response.get("name").getAsString());
         }
         AppUtils.logger.info("queryObjectId ret:{}", response);
         this.calls.queryLikedStatus(new LikedPagesCallback(this.callback, status));
      }

   }

   private final ArgCallback callback;
   private final FacebookCalls calls;
}
