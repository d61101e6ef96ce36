/*
 * Wraps a Bluetooth socket as a length-prefixed message channel. startReading queues ReadLoopTask,
 * which opens the streams, tells the listener about the connection and loops over incoming frames;
 * write relies on the output stream that task sets. Each message goes out as a 4-byte big-endian
 * length followed by its bytes. close clears running to stop the loop, notifies the listener and
 * releases the streams and socket on the executor through CloseTask.
 */
package com.fendedex.model;

import android.bluetooth.BluetoothSocket;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class BluetoothConnection implements DataChannel {
  static final Logger logger = LoggerFactory.getLogger(BluetoothConnection.class);
  InputStream input;
  OutputStream output;
  BluetoothSocket socket;
  BluetoothConnectOperation listener;
  boolean running;
  private boolean secure;
  private Runnable readTask = new ReadLoopTask(this);
  private final Object lock = new Object();

  public BluetoothConnection(BluetoothSocket socket,
      BluetoothConnectOperation operation, boolean isSecure) {
    this.socket = socket;
    this.secure = isSecure;
    this.listener = operation;
  }

  @Override
  public final void write(byte[] data) {
    // The lock keeps concurrent writes from interleaving. A 3-byte payload becomes 7 bytes: a
    // header holding 3, then the payload.
    synchronized (lock) {
      try {
        ByteBuffer buffer = ByteBuffer.allocate(data.length + 4);
        buffer.putInt(data.length);
        buffer.put(data);
        buffer.flip();
        byte[] d = new byte[buffer.remaining()];
        buffer.get(d);
        logger.info("test bluetooth write....:{}", d.length);
        output.write(d);
      } catch (Exception e) {
        logger.warn("bluetooth Exception", e);
        // Any failure, including an output stream not yet opened, closes the whole connection.
        close();
      }
    }
  }

  @Override
  public final boolean isReady() {
    // Returns the secure flag given at construction, not any stream or socket state.
    return secure;
  }

  @Override
  public final boolean isConnected() {
    boolean isConnected = false;
    if (socket != null) {
      try {
        isConnected = socket.isConnected();
      } catch (Exception ex) {
        logger.warn("Exception", ex);
      }
    }
    return isConnected;
  }

  protected final void startReading() {
    // A still-queued copy of the shared readTask is dropped before it is queued again.
    AppUtils.getExecutor().remove(readTask);
    AppUtils.getExecutor().execute(readTask);
  }

  @Override
  public final void close() {
    // running is cleared first, so the read loop stops after its current read finishes.
    running = false;
    listener.onClosed();
    AppUtils.getExecutor().execute(new CloseTask(this));
  }
}
