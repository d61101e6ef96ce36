package org.cocos2dx.cpp;

import android.util.Log;

/**
 * The game's log, under the engine's tag.
 */
public class MyLog {
	public static void i(String msg) {
		Log.i("cocos2d-x", msg);
	}
}
