package com.fendedex.model;

/**
 * The game's side of a device link: whether the link was made, and each message from the other
 * side.
 */
public interface ClientConnCallback {
    void connectCallback(boolean connected);

    void readCallback(byte[] data);
}
