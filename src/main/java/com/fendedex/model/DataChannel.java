/*
 * Minimal contract for a connection that can be written to, checked and closed.
 */
package com.fendedex.model;

interface DataChannel {
	void close();

	boolean isConnected();

	boolean isReady();

	void write(byte[] buf);

}
