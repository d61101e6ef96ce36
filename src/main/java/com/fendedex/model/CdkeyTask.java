package com.fendedex.model;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

/**
 * Redeems a cdkey and reports either the granted data or an error message.
 */
final class CdkeyTask implements Runnable {

   CdkeyTask(String cdkey, CdkeyCallback callback) {
      this.cdkey = cdkey;
      this.callback = callback;
   }

   @Override
   public final void run() {
      JsonObject response = AccountApi.useCdkey(AppUtils.getUnid(), this.cdkey);
      // A null response or one without "code" counts as a network error.
      if(response != null && response.has("code")) {
         if(response.get("code").getAsInt() == 1000) {
            this.callback.cdkeyCallback(true, response.get("data").getAsString(), null);
         } else {
            // Any error code other than 1000 requires "codeValue"; if it is missing this throws,
            // and the callback is never called.
            this.callback.cdkeyCallback(false, null, AppUtils.findCodeString(response.get("codeValue").getAsString()));
         }
      } else {
         this.callback.cdkeyCallback(false, null, AppUtils.appContext.getResources().getString(R.string.CODE_CDKEY_NETWORK_ERROR));
      }

   }

   private final CdkeyCallback callback;
   private final String cdkey;
}
