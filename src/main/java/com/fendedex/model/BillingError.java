package com.fendedex.model;

/**
 * The outcome of a billing step: 0 is success, other codes are the billing service's response
 * codes or the helper's own (below -1000).
 */
final class BillingError {
    final int code;
    final String message;

    BillingError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    boolean isFailure() {
        return code != 0;
    }

    @Override
    public String toString() {
        return "BillingError[" + code + ": " + message + "]";
    }
}
