package com.fendedex.model;

/**
 * Poll loop that calls resendGooglePayResults once a second, starting after a ten-second delay.
 */
final class GooglePayResendLoop implements Runnable {
   private boolean running = true;

   @Override
   public final void run() {
      try {
         Thread.sleep(10000);
      } catch (InterruptedException e) {
         AppUtils.logger.warn("Exception", e);
      }

      // The loop only ends when running is false; an interrupt is logged and polling continues.
      while(this.running) {
         try {
            Thread.sleep(1000);
            AppUtils.logger.debug("GOOGLE check result...");
            AppUtils.resendGooglePayResults();
         } catch (InterruptedException e) {
            AppUtils.logger.warn("Exception", e);
         }
      }

   }
}
