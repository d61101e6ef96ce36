/*
 * Runs on an executor thread: it stops discovery, connects the socket and passes it to the
 * connector with a ConnectCallback, which reports the result back to the search dialog.
 */
package com.fendedex.model;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;

final class DeviceConnectTask implements Runnable {
	final DeviceClickListener parent;
	private final BluetoothSocket socket;
	private final ProgressDialog progressDialog;

	DeviceConnectTask(DeviceClickListener p, BluetoothSocket s, ProgressDialog d) {
		parent = p;
		socket = s;
		progressDialog = d;
	}

	@Override
	public final void run() {
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			// Discovery is stopped first, because a scan that is still running slows or disturbs
			// the connect.
			adapter.cancelDiscovery();
			// Blocks until connected or throws IOException; only that exception type is caught
			// below.
			socket.connect();
			parent.owner.connector.connectSocket(socket, false, new ConnectCallback(this, progressDialog));
		} catch (IOException e1) {
			BluetoothSearchDialog.logger.warn("Exception", e1);
			try {
				socket.close();
			} catch (IOException e2) {
				BluetoothSearchDialog.logger.warn("Exception", e2);
			}
			// The device could not be reached: the wait ends with the failure toast, and the list
			// stays for another try.
			new ConnectCallback(this, progressDialog).callback(false);
		}
	}
}
