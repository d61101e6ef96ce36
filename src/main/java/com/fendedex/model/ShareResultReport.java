package com.fendedex.model;

import android.util.Log;

/**
 * Passes the share result back to the app when a callback is registered.
 */
final class ShareResultReport implements FacebookCalls.ShareCallback {

   ShareResultReport(ShareContentRef ref) {
      this.ref = ref;
   }

   @Override
   public final void status(boolean success) {
      AppUtils.logger.info("share status callback");
      // The result is dropped if ref or its callback is null.
      if(this.ref != null && this.ref.getCallback() != null) {
         AppUtils.logger.info("share start to callback app");
         this.ref.callback(success);
         Log.w("ShareActivity", "share start to callback app");
      }

   }

   private final ShareContentRef ref;
}
