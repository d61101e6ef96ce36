/*
 * Opens a BluetoothConnection's streams and turns the incoming bytes into messages. The listener
 * gets (false, false) when there is no socket, (false, true) when the streams cannot be opened,
 * and (true, true) just before reading starts. Each read adds up to 1024 bytes to any unread
 * leftover. Every complete frame, a 4-byte length followed by that many bytes, goes to
 * onDataReceived, and a partial frame waits for the next read.
 */
package com.fendedex.model;

import java.io.IOException;
import java.nio.ByteBuffer;

final class ReadLoopTask implements Runnable {

  private BluetoothConnection owner;

  ReadLoopTask(BluetoothConnection o) {
    this.owner = o;
  }

  @Override
  public final void run() {
    if (owner.socket == null) {
      owner.listener.onConnectionChanged(false, false);
      return;
    }
    try {
      owner.input = owner.socket.getInputStream();
      owner.output = owner.socket.getOutputStream();
    } catch (IOException ex) {
      BluetoothConnection.logger.warn("Exception", ex);
      try {
        owner.socket.close();
      } catch (IOException ex1) {
        BluetoothConnection.logger.warn("Exception", ex);
      }
      owner.listener.onConnectionChanged(false, true);
      return;
    }
    owner.running = true;
    owner.listener.onConnectionChanged(true, true);

    BluetoothConnection.logger.info("bluetooth isConnect:{}", owner.socket.isConnected());
    ByteBuffer readbuffer = null;
    byte[] temp = new byte[1024];

    while (owner.running) {
      long stTime = System.currentTimeMillis();
      BluetoothConnection.logger.info("bluetooth reading");
      try {
        int numRead = owner.input.read(temp);
        BluetoothConnection.logger.info("bluetooth read done:{}", System.currentTimeMillis() - stTime);
        // The other side closed the stream: the link is over.
        if (numRead < 0) {
          owner.close();
        } else if (numRead > 0) {
          int l = numRead;
          // With no leftover, a buffer the size of the read is used; otherwise the leftover is
          // copied to the front of a larger one, so 3 leftover bytes plus 10 read give a 13-byte
          // buffer.
          if (readbuffer == null || readbuffer.remaining() == 0) {
            readbuffer = ByteBuffer.allocate(l);
          } else {
            byte[] rest = new byte[readbuffer.remaining()];
            readbuffer.get(rest);
            readbuffer = ByteBuffer.allocate(rest.length + l);
            readbuffer.put(rest);
          }
          readbuffer.put(temp, 0, l);
          readbuffer.flip();
          // A whole header is 4 bytes, so a zero-length message is passed on as soon as its
          // header arrives.
          while (readbuffer.remaining() >= 4) {
            // The absolute get reads the length without moving the position, so an incomplete
            // frame stays whole for the next pass.
            int length = readbuffer.getInt(readbuffer.position());
            if (length < 0) {
              BluetoothConnection.logger.warn("bluetooth invalid length:{}", length);
              owner.close();
              break;
            }
            // With 10 bytes remaining and a length of 8, only 6 follow the header, so parsing
            // waits for more data.
            if (readbuffer.remaining() - 4 >= length) {
              length = readbuffer.getInt();
              byte[] data = new byte[length];
              readbuffer.get(data);
              BluetoothConnection.logger.info("bluetooth read post_pre:{}", System.currentTimeMillis() - stTime);
              owner.listener.onDataReceived(data);
              BluetoothConnection.logger.info("bluetooth read post:{}", System.currentTimeMillis() - stTime);
            } else {
              break;
            }
          }
        }
        BluetoothConnection.logger.info("bluetooth reading loop:{}", System.currentTimeMillis() - stTime);
      } catch (IOException e) {
        BluetoothConnection.logger.warn("bluetooth Exception", e);

        // close clears running, so an I/O error also ends the loop.
        owner.close();
      }
    }
  }
}
