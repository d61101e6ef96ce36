package com.fendedex.model;

import android.app.Activity;

/**
 * Runs the login-then-pay chain on its own thread so the caller does not block.
 */
final class LoginThenPayThread extends Thread {
    private final Activity activity;
    private final String payInfo;
    private final String productId;

    LoginThenPayThread(Activity activity, String productId, String payInfo) {
        this.activity = activity;
        this.productId = productId;
        this.payInfo = payInfo;
    }

    @Override
    public final void run() {
        AppUtils.loginAsGuest(new PayAfterLoginCallback(this.activity, this.productId, this.payInfo));
    }
}
