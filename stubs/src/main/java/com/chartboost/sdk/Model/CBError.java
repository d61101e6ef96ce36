// Stand-in for Chartboost: error kinds.
package com.chartboost.sdk.Model;

public final class CBError {
    public enum CBImpressionError {
        INTERNAL, NO_AD_FOUND, NETWORK_FAILURE, SESSION_NOT_STARTED
    }

    private CBError() {
    }
}
