package com.fendedex.model;

final class PayboxActivity$1 implements ChargeResultListener {
	
    final PayboxActivity activity;

    PayboxActivity$1(PayboxActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPayResult(final boolean success, final String code, final String message, final String otherResult) {
        // The pay has ended: the next one may start. The result may arrive on any thread, so
        // setting the result and finishing are posted to the UI thread.
        AppUtils.resetPaying();
        activity.runOnUiThread(new PayboxActivity$1$1(this, success, code, message, otherResult));
	}
}
