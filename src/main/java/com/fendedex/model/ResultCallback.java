package com.fendedex.model;

/**
 * Receives whether a call succeeded, with its message.
 */
public interface ResultCallback<T> {
    void callback(boolean success, T message);
}
