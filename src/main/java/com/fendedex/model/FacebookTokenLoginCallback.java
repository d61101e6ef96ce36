package com.fendedex.model;

import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Turns the result of a Facebook login into a true or false callback.
 */
final class FacebookTokenLoginCallback implements FacebookCalls.LoginCallback {

   FacebookTokenLoginCallback(ArgCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void onCancel() {
      // Cancel and error both report false, so the caller cannot tell them apart.
      this.callback.callback(false);
   }

   @Override
   public final void onError(FacebookException error) {
      AppUtils.logger.warn("Exception", error);
      this.callback.callback(false);
   }

   @Override
   public final void onSuccess(LoginResult result) {
      this.callback.callback(true);
   }

   private final ArgCallback callback;
}
