package com.fendedex.model;

/**
 * Data that cannot be decoded.
 */
class DataException extends Exception {
    DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
