/*
 * Shows a full-screen grid of nearby Bluetooth devices and lets the user pick one to connect to.
 * The constructor sizes the window, inflates the layout and starts a RefreshLoop on the shared
 * executor. While searching stays true, that loop has the UI thread rebuild the buttons once a
 * second in refreshView2 from BluetoothDeviceManager's device map. Each button carries its
 * BluetoothDevice as its tag and goes to the shared DeviceClickListener, which opens the socket
 * and reports back through connector. The back icon cancels the dialog and calls finishConnect,
 * and onStop clears searching and stops discovery.
 */
package com.fendedex.model;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fendedex.sdk.r.R;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BluetoothSearchDialog extends FullScreenDialog implements
		View.OnClickListener {
	static final Logger logger = LoggerFactory
			.getLogger(BluetoothSearchDialog.class);

	/**
	 * Written by the constructor, onStop and RefreshTask, and read by RefreshLoop after each
	 * one-second sleep; once it is false the loop returns, so the list stops refreshing within
	 * about a second.
	 */
	boolean searching = false;
	BluetoothConnectOperation connector;

	public BluetoothSearchDialog(Activity activity,
			BluetoothConnectOperation parent) {
		super(activity);
		connector = parent;

		WindowManager.LayoutParams params = getWindow().getAttributes();
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		logger.info("displaymetrics width:{} heigth:{}", dm.widthPixels,
				dm.heightPixels);

		// fit a cols x rows grid of square cells into 90% of the screen
		final int propotion = 90;
		int cols = 2;
		int rows = 3;

		if (AppUtils.isLandscape()) {
			cols = 3;
			rows = 2;
		}

		// Multiplying before dividing keeps precision in integer math; for a 1080 x 1920 portrait
		// screen, tcol = 1080*90/2/100 = 486 and trow = 1920*90/3/100 = 576.
		int tcol = dm.widthPixels * propotion / cols / 100;
		int trow = dm.heightPixels * propotion / rows / 100;

		// The smaller value becomes the side of a square cell, so the grid fits both ways; in the
		// example above 486 wins and the window is 972 x 1458.
		if (tcol < trow) {
			params.width = cols * tcol;
			params.height = rows * tcol;
		} else {
			params.width = cols * trow;
			params.height = rows * trow;
		}

		View v = LayoutInflater.from(activity).inflate(
				R.layout.fendedex_bluetooth, null);
		setContentView(v, params);

		FlowLayout layout = (FlowLayout) findViewById(R.id.flowLayout);
		if (AppUtils.isLandscape()) {
			layout.setCellsize(2);
		} else {
			layout.setCellsize(1);
		}
		findViewById(R.id.back_icon).setOnClickListener(this);
		// Set before the loop starts, because the loop checks it after each pass; if it were still
		// false, the loop would return after a single refresh.
		searching = true;
		AppUtils.getExecutor().execute(new RefreshLoop(this));
	}

	/**
	 * Synchronized on the dialog and called on the UI thread by RefreshTask; it removes all
	 * buttons and rebuilds them, so a device that has left the manager's map disappears on the
	 * next pass.
	 */
	final synchronized void refreshView2() {
		logger.info("bluetooth update refreshView()");
		FlowLayout layout = (FlowLayout) findViewById(R.id.flowLayout);
		layout.removeAllViews();
		BluetoothDeviceManager manager = BluetoothDeviceManager
				.getInstance(getContext());
		if (manager != null) {
			logger.info("bluetooth update refreshView() :{}", manager.devices);
			// Copies the map's values, so the loop walks a snapshot rather than the live
			// collection.
			List<BluetoothDevice> valueOrdered = new ArrayList<BluetoothDevice>(
					manager.devices.values());
			for (BluetoothDevice btd : valueOrdered) {
				LinearLayout btLayout = (LinearLayout) LayoutInflater.from(
						getOwnerActivity()).inflate(
						R.layout.fendedex_bluetooth_btn, null);
				Button btn = (Button) btLayout.getChildAt(0);
				String deviceName = btd.getName();
				// A device whose name fails AdNetworkConfig.isNotBlank is shown by its hardware
				// address instead.
				if (!AdNetworkConfig.isNotBlank(deviceName)) {
					deviceName = btd.getAddress();
				}
				btn.setText(deviceName);
				// DeviceClickListener reads this tag back to learn which device was tapped.
				btn.setTag(btd);
				btn.setOnClickListener(itemClickListener);
				layout.addView(btLayout);
			}
		}
	}

	/**
	 * One listener serves every button; as a field initializer it is set before the constructor
	 * body runs, so it exists before the first refresh.
	 */
	private View.OnClickListener itemClickListener = new DeviceClickListener(
			this);

	@Override
	public void cancel() {
		// Any exception from cancelling is logged and not passed to the caller.
		try {
			super.cancel();
		} catch (Exception e) {
			logger.warn("Exception", e);
		}
	}

	@Override
	public void onClick(View v) {
		if (R.id.back_icon == v.getId()) {
			cancel();
			connector.finishConnect(false, true);
		}

	}

	@Override
	protected void onStop() {
		// Cleared first, so the refresh loop ends even if the rest of onStop throws.
		searching = false;
		super.onStop();
		logger.debug("BluetoothSearch onStop");
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		// Stops any discovery on the default adapter, because the list it fed is no longer shown.
		adapter.cancelDiscovery();
	}
}
