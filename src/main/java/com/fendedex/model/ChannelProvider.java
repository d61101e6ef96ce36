/*
 * Contract for an object that opens a DataChannel through connect and returns it through
 * getChannel.
 */
package com.fendedex.model;

import android.app.Activity;

interface ChannelProvider {
	DataChannel getChannel();

	void connect(final Activity owner, final ClientConnCallback callback,
			Object... params);

}
