package com.fendedex.model;

/**
 * Wraps a ChargeCallback so the loading dialog is closed before the result reaches the caller.
 */
final class ChargeResultForwarder implements ChargeResultListener {

   ChargeResultForwarder(ChargeCallback callback) {
      this.callback = callback;
   }

   @Override
   public final synchronized void onPayResult(boolean success, String code, String message, String extra) {
      AppUtils.logger.info("pay return:{} {} {}", new Object[]{Boolean.valueOf(success), code, message});

      try {
         AppUtils.resetPaying();
         if(AppUtils.loadingDialog != null && AppUtils.loadingDialog.isShowing()) {
            AppUtils.loadingDialog.cancel();
         }
      } catch (Exception e) {
         AppUtils.logger.error("payDialog Error", e);
      }

      this.callback.callback(success, code, message);
   }

   private final ChargeCallback callback;
}
