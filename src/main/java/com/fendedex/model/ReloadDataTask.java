package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Downloads saved data, decodes it from Base64 and unzips it into the app's data folder.
 */
final class ReloadDataTask implements Runnable {

   ReloadDataTask(boolean reload, Activity activity, ProgressDialog dialog, ResultCallback callback) {
      this.reload = reload;
      this.activity = activity;
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // Blocking network call, so this must run off the UI thread.
      JsonObject response = AccountApi.reloadData(AppUtils.getUnid(), AppUtils.deviceUid(), this.reload);
      String message = AppUtils.findCodeString("SUCCESS");
      boolean success = true;
      if(response != null && response.has("code") && response.get("code").getAsInt() == 1000) {
         ByteArrayInputStream stream = null;

         try {
            byte[] data = Base64Codec.decode(response.get("data").getAsString());
            stream = new ByteArrayInputStream(data);
            // Unzipped into the parent of getFilesDir(), so it can write over files anywhere in
            // the app's data folder.
            ZipUtils.unzip(AppUtils.appContext.getFilesDir().getParentFile(), stream);
         } catch (DataException e) {
            AppUtils.logger.warn("Exception", e);
            success = false;
            message = AppUtils.findCodeString("FAIL");
         } finally {
            if(stream != null) {
               try {
                  stream.close();
               } catch (IOException e) {
                  AppUtils.logger.warn("Exception", e);
               }
            }

         }
      } else {
         // Failure text comes from "codeValue" when present, otherwise from "FAIL".
         if(response != null && response.has("codeValue")) {
            message = AppUtils.findCodeString(response.get("codeValue").getAsString());
         } else {
            message = AppUtils.findCodeString("FAIL");
         }

         success = false;
      }

      // Dialog and callback work must run on the UI thread.
      this.activity.runOnUiThread(new ReloadDataResult(success, response, this.dialog, this.callback, message));
   }

   private final Activity activity;
   private final ResultCallback callback;
   private final ProgressDialog dialog;
   private final boolean reload;
}
