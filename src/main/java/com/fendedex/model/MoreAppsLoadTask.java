package com.fendedex.model;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Fetches the "more apps" list, saves it, and downloads each app picture into a cache named by a
 * hash of its URL.
 */
final class MoreAppsLoadTask implements Runnable {
   private final Activity activity;
   static final long RETRY_MS = 10000;

   MoreAppsLoadTask(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      try {
         JsonObject response;
         // keep asking until the server answers with success, a while apart
         for (response = AccountApi.queryMoreApps(); response == null || response.get("code").getAsInt() != 1000;
               response = AccountApi.queryMoreApps()) {
            AppUtils.logger.info("moreApp load:{}", response);
            Thread.sleep(RETRY_MS);
         }

         // An empty or missing "data" array leaves the saved list and the cached pictures
         // unchanged.
         if(response.has("data") && response.get("data").isJsonArray() && response.getAsJsonArray("data").size() > 0) {
            JsonArray apps = response.getAsJsonArray("data");
            AppUtils.saveString("MORE_APPS_SAVE", apps.toString());
            for(JsonElement app : apps) {
               FileOutputStream stream = null;
               String picUrl = app.getAsJsonObject().get("pic").getAsString();
               String fileName = HashUtils.hash(picUrl.getBytes());
               File file = new File(AppUtils.getSaveFilePath(this.activity.getApplicationContext()), fileName);
               // A file that already exists is never downloaded again, so a picture whose URL
               // stays the same keeps its first download.
               if(!file.exists()) {
                  try {
                     byte[] data = HttpDownloader.fetchBytes(picUrl);
                     File parentFile = file.getParentFile();
                     if(!parentFile.exists()) {
                        parentFile.mkdirs();
                     }
                     // Only a picture that downloaded is kept, so a failed one is fetched again
                     // next time.
                     if(data != null && data.length > 0) {
                        stream = new FileOutputStream(file);
                        stream.write(data);
                     }
                  } catch (Exception e) {
                     AppUtils.logger.warn("Exception", e);
                  } finally {
                     if(stream != null) {
                        // If close throws, the outer catch ends the loop and the remaining
                        // pictures are skipped.
                        stream.close();
                     }
                  }
               }
            }
         }
      } catch (Exception e) {
         AppUtils.logger.warn("Exception", e);
      }
   }
}
