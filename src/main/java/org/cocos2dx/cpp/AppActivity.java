package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fendedex.model.AppUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the SDK and hands it the activity's life and results.
 */
public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FendeDexSDK.getInstance().init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		AppUtils.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtils.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppUtils.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppUtils.onStop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppUtils.onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppUtils.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return AppUtils.onKeyDown(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}
}
