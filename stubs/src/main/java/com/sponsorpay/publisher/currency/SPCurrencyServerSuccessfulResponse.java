// Stand-in for SponsorPay/Fyber: coins earned since the last query.
package com.sponsorpay.publisher.currency;

public final class SPCurrencyServerSuccessfulResponse {
    private final double deltaOfCoins;

    public SPCurrencyServerSuccessfulResponse(double deltaOfCoins) {
        this.deltaOfCoins = deltaOfCoins;
    }

    public double getDeltaOfCoins() {
        return deltaOfCoins;
    }

    @Override
    public String toString() {
        return "delta=" + deltaOfCoins;
    }
}
