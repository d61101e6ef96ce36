package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Asks the server for the current time and passes it on as a Long, or null on any failure.
 */
final class QueryTimeTask implements Runnable {
   @Override
   public final void run() {
      AppUtils.logger.info("queryTime:nowtime");

      JsonObject response = null;
      try {
         response = AccountApi.queryTime();
         // A null response returns early, so the error log below is never reached in that case.
         if(response == null) {
            this.callback.callback(null);
            return;
         }

         if(response != null && response.has("code") && response.getAsJsonPrimitive("code").getAsInt() == 1000 && response.has("data")) {
            this.callback.callback(response.get("data").getAsLong());
            return;
         }
      } catch (Exception e) {
         AppUtils.logger.warn("Exception", e);
      }

      // Reached on an error code, missing data, or an exception; the callback still gets null
      // exactly once.
      this.callback.callback(null);
      AppUtils.logger.warn("nowtime error:{}", response);
   }

   private final ArgCallback callback;

   QueryTimeTask(ArgCallback callback) {
      this.callback = callback;
   }
}
