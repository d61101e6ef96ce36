package com.fendedex.model;

import android.app.ProgressDialog;

import com.google.gson.JsonObject;

/**
 * Runs on the UI thread to close the progress dialog and report the reload result.
 */
final class ReloadDataResult implements Runnable {

   ReloadDataResult(boolean success, JsonObject result, ProgressDialog dialog, ResultCallback callback, String message) {
      this.success = success;
      this.result = result;
      this.dialog = dialog;
      this.callback = callback;
      this.message = message;
   }

   @Override
   public final void run() {
      // The result is only logged when the reload succeeded.
      if(this.success) {
         AppUtils.logger.info("reload:{}", this.result);
      }

      this.dialog.cancel();
      this.callback.callback(this.success, this.message);
   }

   private final ResultCallback callback;
   private final ProgressDialog dialog;
   private final String message;
   private final JsonObject result;
   private final boolean success;
}
