package com.fendedex.model;

import android.app.Activity;

/**
 * After login, shares the content, or reports false if login failed.
 */
final class ShareAfterLogin implements ArgCallback {

   ShareAfterLogin(Activity activity, ShareContentRef ref) {
      this.activity = activity;
      this.ref = ref;
   }

   @Override
   public final void callback(Object loggedIn) {
      // Expects a Boolean; any other value throws ClassCastException.
      if((Boolean)loggedIn) {
         AppUtils.logger.debug("share to do");
         AppUtils.facebookCalls.share(this.activity, this.ref.getContent(), new ShareResultReport(this.ref));
      } else {
         this.ref.callback(false);
      }

   }

   private final Activity activity;
   private final ShareContentRef ref;
}
