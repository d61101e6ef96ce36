package com.fendedex.model;

/**
 * Told that an asynchronous call has ended.
 */
public interface VoidCallback {
    void callback();
}
