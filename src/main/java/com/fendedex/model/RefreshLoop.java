package com.fendedex.model;

final class RefreshLoop implements Runnable {
	final BluetoothSearchDialog owner;

	RefreshLoop(BluetoothSearchDialog parent) {
		owner = parent;
	}

	// refreshes the device list once a second while the search is running
	@Override
	public final void run() {
		for (;;) {
			owner.getOwnerActivity().runOnUiThread(new RefreshTask(this));

			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				BluetoothSearchDialog.logger.warn("Exception", e);
			}

			if (!owner.searching) {
				return;
			}
		}
	}
}
