package com.fendedex.model;

/**
 * Hears the end of the billing setup of the app whose configuration it was made with.
 */
class AccountCallback {
    private final Object owner;
    private final AppConfigParser config;

    AccountCallback(Object owner, AppConfigParser config) {
        this.owner = owner;
        this.config = config;
    }

    void onSetupFinished(BillingError result) {
        if (result.isFailure()) {
            GooglePayManager.log.warn("billing setup failed: {} ({})", result, owner);
        } else {
            GooglePayManager.log.info("billing ready, config {}", config);
        }
    }
}
