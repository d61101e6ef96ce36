package com.fendedex.model;

/**
 * Tells the login callback that sign-in failed.
 */
final class AmazonSignInFailed implements Runnable {
   @Override
   public final void run() {
      // Assumes loginCallback is set.
      AppUtils.loginCallback.callback(false, null);
   }
}
