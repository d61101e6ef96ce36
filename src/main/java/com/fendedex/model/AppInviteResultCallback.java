package com.fendedex.model;

import android.util.Log;

/**
 * Passes the app invite result back to the app when a callback is registered.
 */
final class AppInviteResultCallback implements FacebookCalls.AppInviteCallback {

   AppInviteResultCallback(AppInviteRef ref) {
      this.ref = ref;
   }

   @Override
   public final void status(boolean success) {
      AppUtils.logger.info("invate status callback");
      // The result is dropped if ref or its callback is null.
      if(this.ref != null && this.ref.getCallback() != null) {
         AppUtils.logger.info("invate start to callback app");
         this.ref.callback(success);
         Log.w("ShareActivity", "invate start to callback app");
      }

   }

   private final AppInviteRef ref;
}
