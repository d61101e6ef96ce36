package com.fendedex.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Sets the liked flag from the liked-pages list and then reports the status.
 */
final class LikedPagesCallback implements ArgCallback {

   LikedPagesCallback(ArgCallback callback, FbLikedStatus status) {
      this.callback = callback;
      this.status = status;
   }

   @Override
   public final void callback(Object result) {
      JsonObject response = (JsonObject)result;
      AppUtils.logger.info("queryLikedStatus ret:{}", response);
      boolean hasData;
      if(response != null && response.has("data")) {
         hasData = true;
      } else {
         hasData = false;
      }

      // Without data, the status goes out with the liked value it already had.
      if(hasData) {
         Iterator iterator = response.getAsJsonArray("data").iterator();

         // Stops at the first entry whose id matches; the callback always runs exactly once.
         while(true) {
            if(!iterator.hasNext()) {
               this.callback.callback(this.status);
               return;
            }

            JsonElement element = (JsonElement)iterator.next();
            // Each entry overwrites the flag, so the value at the end reflects only the last entry
            // checked.
            this.status.setLiked(element.getAsJsonObject().get("id").getAsString().equals(this.status.getId()));
            if(this.status.isLiked()) {
               this.callback.callback(this.status);
               return;
            }
         }
      } else {
         this.callback.callback(this.status);
      }

   }

   private final ArgCallback callback;
   private final FbLikedStatus status;
}
