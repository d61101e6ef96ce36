/*
 * Runs one rebuild of the list on the UI thread for RefreshLoop; if the rebuild throws, clearing
 * searching makes the loop stop after its next sleep instead of failing every second.
 */
package com.fendedex.model;

final class RefreshTask implements Runnable {
	private RefreshLoop owner;

	RefreshTask(RefreshLoop parent) {
		owner = parent;
	}

	@Override
	public final void run() {
		try {
			owner.owner.refreshView2();
		} catch (Exception e) {
			owner.owner.searching = false;
			BluetoothSearchDialog.logger.warn("Exception", e);
		}
	}
}
