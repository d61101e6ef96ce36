/*
 * Handles a tap on a device button. It builds an RFCOMM socket for the device stored in the
 * button's tag and shows a progress dialog. It then passes the blocking connect to a
 * DeviceConnectTask on the shared executor.
 */
package com.fendedex.model;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.view.View;

import com.fendedex.sdk.r.R;

final class DeviceClickListener implements View.OnClickListener {
	BluetoothSearchDialog owner;

	DeviceClickListener(BluetoothSearchDialog parent) {
		owner = parent;
	}

	@Override
	public final void onClick(View v) {
		BluetoothDevice btd = (BluetoothDevice) v.getTag();
		BluetoothSocket socket = null;
		try {
			// From API level 10 an insecure socket is used, which needs no authenticated pairing;
			// older versions use the secure socket with its own UUID.
			if (Build.VERSION.SDK_INT >= 10) {
				socket = btd
						.createInsecureRfcommSocketToServiceRecord(BluetoothConnectOperation.INSECURE_SERVICE_UUID);
			} else {
				socket = btd
						.createRfcommSocketToServiceRecord(BluetoothConnectOperation.SERVICE_UUID);
			}
			// The progress dialog is shown only after the socket is created, so a failure above
			// leaves nothing on screen and is just logged.
			ProgressDialog progressDialog = new ProgressDialog(
					owner.getOwnerActivity());
			progressDialog.setMessage(v.getContext().getString(
					R.string.loading_status));
			progressDialog.show();
			final BluetoothSocket finalsocket = socket;
			final ProgressDialog finalProgress = progressDialog;
			AppUtils.getExecutor().execute(new DeviceConnectTask(this, finalsocket, finalProgress));
		} catch (Exception e) {
			BluetoothSearchDialog.logger.warn("Exception", e);
		}
	}
}
