// Stand-in for SponsorPay/Fyber: switches the SDK's logging.
package com.sponsorpay.utils;

public final class SponsorPayLogger {
    private static boolean enabled;

    private SponsorPayLogger() {
    }

    public static boolean enableLogging(boolean enable) {
        boolean was = enabled;
        enabled = enable;
        return was;
    }
}
