package com.fendedex.model;

import android.app.Activity;
import android.os.Bundle;

/**
 * Continues a purchase after login: success starts payment, failure reports a failed charge.
 */
final class PayAfterLoginCallback implements LoginCallback {
    private final Activity activity;
    private final String payInfo;
    private final String productId;

    PayAfterLoginCallback(Activity activity, String productId, String payInfo) {
        this.activity = activity;
        this.productId = productId;
        this.payInfo = payInfo;
    }

    @Override
    public final void callback(boolean status, Bundle bundle) {
        if (status) {
            // The login ends on a worker thread; the pay starts on the main thread.
            this.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.startPay(activity, productId, payInfo);
                }
            });
        } else if (AppUtils.chargeCallback != null) {
            AppUtils.chargeCallback.onPayResult(false, this.productId, this.payInfo, null);
        }
    }
}
