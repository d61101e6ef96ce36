/*
 * Releases a BluetoothConnection's input stream, output stream and socket in that order. Each step
 * has its own try, so a failure or a null field on one does not stop the others, and failures are
 * only logged.
 */
package com.fendedex.model;

final class CloseTask implements Runnable {
    private BluetoothConnection owner;
    CloseTask(BluetoothConnection o) {
      this.owner = o;
    }

    @Override
    public final void run() {
      try {
        owner.input.close();
      } catch (Throwable e) {
        BluetoothConnection.logger.warn("Exception", e);
      }
      try {
        owner.output.close();
      } catch (Throwable e) {
        BluetoothConnection.logger.warn("Exception", e);
      }
      try {
        owner.socket.close();
      } catch (Throwable e) {
        BluetoothConnection.logger.warn("Exception", e);
      }
    }
  }
