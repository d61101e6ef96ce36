// Stand-in for SponsorPay/Fyber: a currency server error.
package com.sponsorpay.publisher.currency;

public final class SPCurrencyServerErrorResponse {
    private final String message;

    public SPCurrencyServerErrorResponse(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
