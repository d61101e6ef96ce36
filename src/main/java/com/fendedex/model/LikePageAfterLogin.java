package com.fendedex.model;

import android.app.Activity;

import com.facebook.share.widget.LikeView;

/**
 * After login, opens the like dialog for the page it was given.
 */
final class LikePageAfterLogin implements ArgCallback {

   LikePageAfterLogin(Activity activity, LikePageCallback callback, String pageId) {
      this.activity = activity;
      this.callback = callback;
      this.pageId = pageId;
   }

   @Override
   public final void callback(Object loggedIn) {
      if((Boolean)loggedIn) {
         AppUtils.facebookCalls.likePage(this.activity, this.pageId, LikeView.ObjectType.PAGE, new LikePageResultCallback(this.callback, this.pageId));
      } else {
         // Unlike line 517, this line uses callback without a null check.
         this.callback.callback(false, this.pageId);
      }

   }

   private final Activity activity;
   private final LikePageCallback callback;
   private final String pageId;
}
