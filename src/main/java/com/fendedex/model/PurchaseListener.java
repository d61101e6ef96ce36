package com.fendedex.model;

/**
 * Hears the end of a Google purchase; the purchase is null unless the result is a success.
 */
interface PurchaseListener {
    void onPurchaseFinished(BillingError result, Purchase purchase);
}
