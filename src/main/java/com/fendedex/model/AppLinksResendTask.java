package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Resends stored app-link data and clears it only when the server reports success.
 */
final class AppLinksResendTask implements Runnable {
   @Override
   public final void run() {
      try {
         String appLinks = AppUtils.getString("fendedex_applinks_cb", null);
         if(appLinks != null) {
            JsonObject response = AccountApi.sendAppLinks(appLinks);
            // On any other code or a null response the stored value is kept, so the next run sends
            // it again.
            if(response != null && response.get("code").getAsInt() == 1000) {
               AppUtils.removeString("fendedex_applinks_cb");
            }
         }
      } catch (Exception e) {
         AppUtils.logger.warn("Exception", e);
      }

   }
}
