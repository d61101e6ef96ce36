package com.fendedex.model;

/**
 * Closes the loading dialog after ten seconds, so the dialog does not stay open forever.
 */
final class LoadingDialogTimeout extends Thread {
   @Override
   public final void run() {
      try {
         Thread.sleep(10000);
         AppUtils.resetPaying();
         if(AppUtils.loadingDialog != null && AppUtils.loadingDialog.isShowing()) {
            AppUtils.loadingDialog.cancel();
         }
      } catch (InterruptedException e) {
         AppUtils.logger.warn("Exception", e);
      }

   }
}
