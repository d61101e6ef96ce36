package com.fendedex.model;

/**
 * A Google purchase that cannot be verified; the message is the error code (ERR_LOSE_PARAM,
 * ERR_VERIFYMD5 or ERR_NETWORK).
 */
class GooglePayException extends Exception {
    GooglePayException(String code) {
        super(code);
    }
}
