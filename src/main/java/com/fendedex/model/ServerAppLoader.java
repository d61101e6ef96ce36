package com.fendedex.model;

import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Loads server app settings once and stores every online value locally with the prefix
 * "DR_OL_FIX_".
 */
final class ServerAppLoader implements Runnable {
   @Override
   public final void run() {
      // Skips all work once serverAppInfo is set, so repeated runs cost nothing.
      if(AppUtils.serverAppInfo == null) {
         JsonObject info = new JsonObject();
         info.addProperty("Build.MODE", Build.MODEL);
         info.addProperty("Build.VERSION.SDK_INT", Integer.valueOf(Build.VERSION.SDK_INT));
         info.addProperty("Build.VERSION.RELEASE", Build.VERSION.RELEASE);

         try {
            // Each device field is added on its own; if one fails it is left out and the query
            // still runs.
            info.addProperty("APP.VERSION", Integer.valueOf(AppUtils.currentActivity.getPackageManager().getPackageInfo(AppUtils.currentActivity.getApplication().getPackageName(), 0).versionCode));
         } catch (PackageManager.NameNotFoundException e) {
            AppUtils.logger.warn("Exception", e);
         }

         try {
            info.addProperty("DEVICE.ID", AdvertisingIdClient.getAdvertisingIdInfo(AppUtils.currentActivity).getId());
         } catch (Throwable e) {
            AppUtils.logger.warn("Exception", e);
         }

         try {
            AppUtils.logger.debug("serverApp data: start");
            JsonObject response = AccountApi.queryServerApp(info.toString());
            AppUtils.logger.info("serverApp:{}", response);
            // serverAppInfo is checked for null again here because another run may have set it
            // during the network call; the first result is kept.
            if(response != null && response.has("code") && response.get("code").getAsInt() == 1000 && AppUtils.serverAppInfo == null) {
               // A response with code 1000 but no "data" object throws and is logged, leaving
               // serverAppInfo null.
               AppUtils.serverAppInfo = AppConfigParser.parse(response.get("data").getAsJsonObject());
               Iterator iterator = AppUtils.serverAppInfo.onlineValues.values().iterator();

               while(iterator.hasNext()) {
                  OnlineValue onlineValue = (OnlineValue)iterator.next();
                  AppUtils.logger.info("save online value:{} {}", onlineValue.key, onlineValue.value);
                  AppUtils.saveString("DR_OL_FIX_" + onlineValue.key, onlineValue.value);
               }
            }
         } catch (Exception e) {
            AppUtils.logger.warn("serverApp Exception", e);
         }

         AppUtils.logger.debug("serverApp data:{}", AppUtils.serverAppInfo);
      }

   }
}
