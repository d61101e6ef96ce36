package com.fendedex.model;

import android.app.Activity;

/**
 * Once login finishes, sends the app invite, or reports false if login failed.
 */
final class AppInviteAfterLogin implements ArgCallback {

   AppInviteAfterLogin(AppInviteRef inviteRef, Activity activity) {
      this.inviteRef = inviteRef;
      this.activity = activity;
   }

   @Override
   public final void callback(Object loggedIn) {
      // Expects a Boolean; any other value throws ClassCastException.
      if((Boolean)loggedIn) {
         // Link parameters are appended to the app link before the invite is sent.
         String appLinkUrl = AppUtils.appendLinkParams(this.inviteRef.getAppLinkUrl());
         AppUtils.facebookCalls.appInvites(this.activity, appLinkUrl, this.inviteRef.getPreviewImageUrl(), new AppInviteResultCallback(this.inviteRef));
      } else {
         this.inviteRef.callback(false);
      }

   }

   private final Activity activity;
   private final AppInviteRef inviteRef;
}
