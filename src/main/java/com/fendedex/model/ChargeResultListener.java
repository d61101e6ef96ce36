package com.fendedex.model;

/**
 * The SDK's payment result, with an extra value that only the Paybox caller reads.
 */
interface ChargeResultListener {
    void onPayResult(boolean success, String code, String message, String extra);
}
