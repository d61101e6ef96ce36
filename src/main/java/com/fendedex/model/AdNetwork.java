/*
 * Base type for one ad source: subclasses must report whether an ad can play now and must show it,
 * and may override the empty activity lifecycle hooks.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Intent;

abstract class AdNetwork {
	public abstract boolean isAdPlayable();
	public abstract void startAd2();
	public void onResume(Activity activity) {}
	public void onPause(Activity activity) {}
	public void onDestroy(Activity activity) {}
	public void onCreate(Activity activity) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
