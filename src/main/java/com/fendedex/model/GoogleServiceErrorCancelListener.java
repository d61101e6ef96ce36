package com.fendedex.model;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Shows the Google service error code in a toast when its dialog is cancelled.
 */
final class GoogleServiceErrorCancelListener implements DialogInterface.OnCancelListener {

   GoogleServiceErrorCancelListener(Activity activity, int errorCode) {
      this.activity = activity;
      this.errorCode = errorCode;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // The 1 passed here is Toast.LENGTH_LONG.
      Toast.makeText(this.activity, "google service error:" + this.errorCode, Toast.LENGTH_LONG).show();
   }

   private final Activity activity;
   private final int errorCode;
}
