package com.fendedex.model;

/**
 * Receives one value when an asynchronous call ends.
 */
public interface ArgCallback<T> {
    void callback(T value);
}
