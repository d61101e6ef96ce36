// Stand-in for Vungle: how an ad is played.
package com.vungle.publisher;

public class AdConfig {
    private boolean incentivized = true;

    public void setIncentivized(boolean incentivized) {
        this.incentivized = incentivized;
    }

    public boolean isIncentivized() {
        return incentivized;
    }
}
