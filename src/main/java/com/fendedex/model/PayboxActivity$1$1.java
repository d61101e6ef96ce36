package com.fendedex.model;

final class PayboxActivity$1$1 implements java.lang.Runnable {
    private PayboxActivity$1 owner;
	private final java.lang.String code;
	private final java.lang.String otherResult;
	private final java.lang.String message;
	private final boolean success;
	
	PayboxActivity$1$1(PayboxActivity$1 owner, boolean success,
			java.lang.String code, java.lang.String message, java.lang.String otherResult) {
		this.owner = owner;
		this.success = success;
		this.code = code;
		this.message = message;
		this.otherResult = otherResult;
	}

	@Override
	public final void run() {
		// Logs every outcome, including failures whose code and message are otherwise dropped.
		PayboxActivity.log.info("pay result:{}", java.util.Arrays.toString(new Object[] {Boolean.valueOf(success), code, message, otherResult}));
		android.content.Intent i = new android.content.Intent();
		if (success)
		{
		    // Only a successful payment returns data to the caller. A failure returns a bare
		    // RESULT_CANCELED.
		    i.putExtra("pay_other_result", otherResult);
			owner.activity.setResult(android.app.Activity.RESULT_OK, i);
		} else {
			owner.activity.setResult(android.app.Activity.RESULT_CANCELED);
		}
		owner.activity.finish();
	}

}
