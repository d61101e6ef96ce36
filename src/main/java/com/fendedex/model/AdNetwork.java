package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;

/**
 * Base for one ad provider; only the two abstract methods are required, every lifecycle hook
 * defaults to a no-op.
 */
abstract class AdNetwork {
	public abstract boolean isAdPlayable2();
	public abstract void startAd2();
	public void onResume2(Activity paramActivity) {}
	public void onPause(Activity paramActivity) {}
	public void onDestroy(Activity paramActivity) {}
	public void onCreate(Activity paramActivity) {}
	public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {}
}
