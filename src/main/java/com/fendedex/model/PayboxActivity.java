/*
 * Runs a pay flow inside an activity. onCreate reads an orientation flag and an input string from
 * the launching intent, then hands the string to AppUtils to set up and start the pay. The other
 * lifecycle calls and activity results go to AppUtils before the superclass. A listener registered
 * with AppUtils receives the pay result, clears the paying state and posts a task to the UI thread
 * that sets the activity result and finishes. Missing or empty input, or any exception during
 * setup, ends the activity with a toast instead.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PayboxActivity extends Activity {

    static final Logger log = LoggerFactory.getLogger(PayboxActivity.class);
    
	/**
	 * Registered with AppUtils in every onCreate, even a pass that returns early for orientation,
	 * so any pay result can finish this activity.
	 */
	private ChargeResultListener payCallback = new FinishOnPayResult(this);
	
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		// Passes results of activities started during the pay to AppUtils before the superclass
		// sees them.
		AppUtils.onActivityResult(this, requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(android.R.style.Theme_Light_NoTitleBar);
		
		final boolean landscape = getIntent().getBooleanExtra(getString(R.string.otherpay_param_landscape), false);
		// Uses ActivityInfo screen-orientation values, so it can be compared with
		// getRequestedOrientation().
		int orientation = landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		
		log.info("FendeDexActivity orientation:{} test for {}", orientation, getRequestedOrientation());
		
		final Configuration config = getResources().getConfiguration();
        AppUtils.setChargeCallback(payCallback);
		// Maps the current configuration onto the same values, with -1 for any other
		// orientation such as square or undefined.
		int o = -1;
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
            o = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        else if (config.orientation == Configuration.ORIENTATION_PORTRAIT)
            o = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		
		log.info("FendeDexActivity config.orientation:{} {}", orientation, o);
		// Asks for the wanted orientation only when neither the requested nor the current one
		// matches it, then returns without starting the pay. Example: landscape true while in
		// portrait gives orientation SCREEN_ORIENTATION_LANDSCAPE, o SCREEN_ORIENTATION_PORTRAIT
		// and a requested orientation that differs, so it requests landscape and stops here.
		if(orientation != getRequestedOrientation() && orientation != o){
		    setRequestedOrientation(orientation);
			return;
		}
		
		// 获取传入的数据  
		String inputData = getIntent().getStringExtra(getString(R.string.otherpay_param));
        // Whitespace-only input counts as missing. Finishing without setResult leaves the caller
        // with RESULT_CANCELED.
        if (inputData == null || inputData.trim().length() == 0) {
            log.warn("finish paybox on not data");
            Toast.makeText(this, "not support", Toast.LENGTH_LONG).show();
            finish();
        } else {
            try {
                // A throw from any of these four steps, including the pay start, lands in the
                // catch below and finishes the activity.
                AppUtils.initFromEncryptedConfig(this, inputData, landscape);
				AppUtils.onCreate(this);

                AppUtils.setPayTypes(this,R.string.pay_type_mol, R.string.pay_type_mycard);
                AppUtils.startPayFromJson(this, inputData);
            } catch (Exception e) {
                log.warn("Exception", e);
                Toast.makeText(this, "not support", Toast.LENGTH_LONG).show();
                finish();
            }
        }
	}

	protected void onDestroy() {
		AppUtils.onDestroy(this);
		super.onDestroy();
	}

	protected void onPause() {
		AppUtils.onPause(this);
		super.onPause();
	}

	protected void onResume() {
		AppUtils.onResume(this);
		super.onResume();
	}

	protected void onStart() {
		AppUtils.onStart(this);
		super.onStart();
	}
	
	protected void onStop() {
		AppUtils.onStop(this);
		super.onStop();
	}

	/** Ends the pay: hands its result to the UI thread, which finishes the activity with it. */
	static final class FinishOnPayResult implements ChargeResultListener {

		final PayboxActivity activity;

		FinishOnPayResult(PayboxActivity activity) {
			this.activity = activity;
		}

		@Override
		public final void onPayResult(final boolean success, final String code, final String message, final String otherResult) {
			// The pay has ended: the next one may start. The result may arrive on any thread, so
			// setting the result and finishing are posted to the UI thread.
			AppUtils.resetPaying();
			activity.runOnUiThread(new FinishWithPayResult(this, success, code, message, otherResult));
		}
	}

	/** Sets the activity's result from the pay result and finishes it. */
	static final class FinishWithPayResult implements Runnable {
		/**
		 * Kept only to reach the activity that should be finished.
		 */
		private FinishOnPayResult owner;
		private final String code;
		private final String otherResult;
		private final String message;
		private final boolean success;

		FinishWithPayResult(FinishOnPayResult owner, boolean success,
				String code, String message, String otherResult) {
			this.owner = owner;
			this.success = success;
			this.code = code;
			this.message = message;
			this.otherResult = otherResult;
		}

		@Override
		public final void run() {
			log.info("pay result:{}", Arrays.toString(new Object[] {Boolean.valueOf(success), code, message, otherResult}));
			Intent i = new Intent();
			// Only success carries data, otherResult under pay_other_result with RESULT_OK. A
			// failure returns RESULT_CANCELED with no intent, so code and message reach only the
			// log above.
			if (success)
			{
				i.putExtra("pay_other_result", otherResult);
				owner.activity.setResult(Activity.RESULT_OK, i);
			} else {
				owner.activity.setResult(Activity.RESULT_CANCELED);
			}
			owner.activity.finish();
		}

	}
}
