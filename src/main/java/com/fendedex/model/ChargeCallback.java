package com.fendedex.model;

/**
 * The game's payment callback: success, then the order (or product) and the server content (or
 * payload).
 */
public interface ChargeCallback {
    void callback(boolean success, String code, String message);
}
