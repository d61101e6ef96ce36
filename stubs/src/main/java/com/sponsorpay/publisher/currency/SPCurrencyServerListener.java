// Stand-in for SponsorPay/Fyber: hears the virtual currency server.
package com.sponsorpay.publisher.currency;

public interface SPCurrencyServerListener {
    void onSPCurrencyDeltaReceived(SPCurrencyServerSuccessfulResponse response);

    void onSPCurrencyServerError(SPCurrencyServerErrorResponse response);
}
