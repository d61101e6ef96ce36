/*
 * Shows the endpoints found during discovery as a grid of buttons and lets the user pick one to
 * connect to. The constructor sizes the window and starts a loop on the AppUtils executor that
 * posts refreshView3 to the UI thread once a second, and refreshView3 rebuilds the buttons from a
 * snapshot of the controller's endpoint map. Tapping a button calls connectTo with that endpoint's
 * id and name, and the back icon cancels and reports failure. onStop ends the loop and stops
 * discovery.
 */
package com.fendedex.model;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendedex.sdk.r.R;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NearbyDiscoveryDialog extends FullScreenDialog implements View.OnClickListener {
	static final Logger logger = LoggerFactory
			.getLogger(NearbyDiscoveryDialog.class);
	/**
	 * Keeps the refresh loop running; onStop or a failed refresh clears it.
	 */
	boolean refreshing = false;
	NearbyConnectOperation controller;

	public NearbyDiscoveryDialog(Activity activity,NearbyConnectOperation controller) {
		super(activity);
		this.controller = controller;
		WindowManager.LayoutParams params = getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		logger.info("displaymetrics width:{} heigth:{}", dm.widthPixels,
				dm.heightPixels);

		int cols = 2;
		int rows = 3;
		if (AppUtils.isLandscape()) {
			cols = 3;
			rows = 2;
		}

		// Each cell takes 90% of the screen divided across the grid, using the smaller side.
		// Portrait 1080x1920 gives 972/2 = 486 wide and 1728/3 = 576 high, so 486 wins and the
		// window is 972 by 1458.
		int width = dm.widthPixels * 90 / 100;
		width = width / cols;
		int height = dm.heightPixels * 90 / 100;
		height = height / rows;
		// 取较小的单元尺寸，保证整个网格能放下
		if (width < height) {
			params.width = width * cols;
			params.height = width * rows;
		} else {
			params.width = height * cols;
			params.height = height * rows;
		}

		LayoutInflater inflater = LayoutInflater.from(activity);
		View v = inflater.inflate(R.layout.fendedex_bluetooth, null);
		setContentView(v, params);

		TextView title = (TextView) findViewById(R.id.fendedex_title_text);
		title.setText(activity.getResources().getString(R.string.nearby_connection));

		FlowLayout flowLayout = (FlowLayout) findViewById(R.id.flowLayout);
		if (AppUtils.isLandscape()) {
			flowLayout.setCellsize(2);
		} else {
			flowLayout.setCellsize(1);
		}
		findViewById(R.id.back_icon).setOnClickListener(this);
		refreshing = true;
		startRefreshLoop();

	}

	private synchronized void startRefreshLoop() {
		AppUtils.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				// The flag is checked only after each post and sleep, so one more refresh may be
				// posted after refreshing goes false; an interrupt only shortens that sleep.
				while (true) {
					NearbyDiscoveryDialog.this.getOwnerActivity().runOnUiThread(new Runnable(){
						@Override
						public void run() {
							try{
								refreshView3();
							}catch(Exception e){
								refreshing = false;
								logger.warn("Exception",e);
							}
						}
					});

					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						logger.warn("Exception",e);
					}
					if(!refreshing){
						break;
					}
				}
			}
		});
	}

	final synchronized void refreshView3() {
		logger.info("nearby update refreshView()");
		FlowLayout flowLayout = (FlowLayout) findViewById(R.id.flowLayout);
		// Rebuilt from scratch each time, so endpoints lost since the last pass disappear.
		flowLayout.removeAllViews();

		Map<String, String> discoveredEndpoints = controller.getDiscoveredEndpoints();
		logger.info("bluetooth update refreshView() :{}", discoveredEndpoints);
		for (Map.Entry<String, String> entry : discoveredEndpoints.entrySet()) {
			LayoutInflater inflater = LayoutInflater
					.from(getOwnerActivity());
			LinearLayout view = (LinearLayout) inflater.inflate(
					R.layout.fendedex_bluetooth_btn, null);
			Button btn = (Button) view.getChildAt(0);
			btn.setText(entry.getValue());
			// The tag carries id and name, so the one shared listener knows which endpoint was
			// tapped.
			btn.setTag(new String[]{entry.getKey(),entry.getValue()});
			btn.setOnClickListener(this.itemClickListener);
			flowLayout.addView(view);
		}
	}

	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String[] pair = (String[])v.getTag();
			controller.connectTo(pair[0],pair[1]);
		}
	};
	@Override
	public void cancel() {
		// Any exception from dismissing is logged and not rethrown, so the caller, such as
		// connectTo, still goes on to report its result.
		try {
			super.cancel();
		} catch (Exception e) {
			logger.warn("Exception",e);
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.back_icon == v.getId()) {
			cancel();
			// Leaving discovery without choosing ends the attempt with false; onStop then stops
			// discovery.
			controller.onConnectFinished(false);
		}
	}

	@Override
	protected void onStop() {
		// However the dialog stops, polling ends and discovery is stopped.
		refreshing = false;
		controller.stopDiscovery();
		super.onStop();
		logger.debug("nearbySearch onStop");
	}
}
