package com.fendedex.model;

import android.widget.Toast;

/**
 * Shows a message as a long toast on currentActivity.
 */
final class AppUtils$18 implements Runnable {

   AppUtils$18(String message) {
      this.message = message;
   }

   @Override
   public final void run() {
      try {
         Toast.makeText(AppUtils.currentActivity, this.message, 1).show();
      } catch (Exception e) {
         AppUtils.logger.warn(this.message);
         AppUtils.logger.warn("Exception", e);
      }

   }

   private final String message;
}
