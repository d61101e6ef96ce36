package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Context;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Moves work between the engine's GL thread and the main thread of the game activity.
 */
public class SysUtil {
	public static Context getContext() {
		return Cocos2dxActivity.getContext();
	}

	public static void runOnGLThread(Runnable runnable) {
		((Cocos2dxActivity) getContext()).runOnGLThread(runnable);
	}

	public static void runOnMainThread(Runnable runnable) {
		((Activity) getContext()).runOnUiThread(runnable);
	}
}
