package com.fendedex.model;

import android.widget.Toast;

/**
 * Shows a message as a long toast on currentActivity.
 */
final class LongToastRunnable implements Runnable {

   LongToastRunnable(String message) {
      this.message = message;
   }

   @Override
   public final void run() {
      try {
         Toast.makeText(AppUtils.currentActivity, this.message, Toast.LENGTH_LONG).show();
      } catch (Exception e) {
         AppUtils.logger.warn(this.message);
         AppUtils.logger.warn("Exception", e);
      }

   }

   private final String message;
}
