package com.fendedex.model;

/**
 * Receives the end of a cdkey use: the server's data on success, else the message to show.
 */
public interface CdkeyCallback {
    void cdkeyCallback(boolean success, String data, String message);
}
