package com.fendedex.model;

import android.app.Activity;

/**
 * Background thread that runs the server app loader first, then starts payment.
 */
final class ServerAppThenPayThread extends Thread {

   ServerAppThenPayThread(Activity activity, String title, String message) {
      this.activity = activity;
      this.title = title;
      this.message = message;
   }

   @Override
   public final void run() {
      try {
         // Runs synchronously, so the server config is loaded before payment picks a channel.
         AppUtils.serverAppLoader.run();
         AppUtils.logger.debug("testing start 1");
         // Without the configuration the pay ends here, rather than trying again at once.
         if (AppUtils.serverAppInfo == null) {
            AppUtils.chargeCallback.onPayResult(false, "operation time out:02", null, null);
            return;
         }
         AppUtils.payWithAvailableChannel(this.activity, this.title, this.message);
         AppUtils.logger.debug("testing start 2");
      } catch (Exception e) {
         AppUtils.logger.warn("Excpetion", e);
      }

   }

   private final Activity activity;
   private final String message;
   private final String title;
}
