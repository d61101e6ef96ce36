package com.fendedex.model;

import android.util.Log;

/**
 * Passes the like result back to the app together with the page id.
 */
final class LikePageResultCallback implements FacebookCalls.LikeCallback {

   LikePageResultCallback(LikePageCallback callback, String pageId) {
      this.callback = callback;
      this.pageId = pageId;
   }

   @Override
   public final void status(boolean liked) {
      AppUtils.logger.info("likePage status callback");
      // With no callback the result is dropped, but the Facebook call has already finished.
      if(this.callback != null) {
         AppUtils.logger.info("likePage start to callback app");
         this.callback.callback(liked, this.pageId);
         Log.w("ShareActivity", "likePage start to callback app");
      }

   }

   private final LikePageCallback callback;
   private final String pageId;
}
