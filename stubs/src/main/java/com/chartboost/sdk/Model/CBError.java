// Stand-in for Chartboost: error kinds.
package com.chartboost.sdk.Model;

public final class CBError {
    public enum CBImpressionError {
        SESSION_NOT_STARTED
    }

    private CBError() {
    }
}
