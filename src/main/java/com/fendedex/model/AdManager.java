/*
 * Holds one process-wide ad callback object. setInstance stores it, and getInstance returns it, or
 * a built-in fallback while none is set. The fallback logs a warning on each call except
 * getConfig. It answers with zero, false or a null config. This lets the ad networks and the
 * registry call through getInstance at any time without a null check.
 */
package com.fendedex.model;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class AdManager
{
    /**
     * Static and not volatile. It is null until setInstance runs, and passing null to setInstance
     * brings back the fallback.
     */
    private static AdManager instance;
    static final Logger logger;
    private static final AdManager DEFAULT = new AdManager() {
        public final int getAdCount() {
            AdManager.logger.warn("ads not config");
            return 0;
        }
        
        public final boolean isAdEnabled(final int num) {
            AdManager.logger.warn("ads not config");
            return false;
        }
        
        public final boolean isDebugMode() {
            AdManager.logger.warn("ads not config");
            return false;
        }
        
        public final void onAdStarted() {
            AdManager.logger.warn("ads not config");
        }
        
        public final void onAdEnded() {
            AdManager.logger.warn("ads not config");
        }
        
        public final AdNetworkConfig getConfig() {
            return null;
        }

        public final void onCoinsReceived(final int coins) {
            AdManager.logger.warn("ads not config");
        }
    };
    
    public static void setInstance(final AdManager manager) {
        AdManager.instance = manager;
    }
    
    public static AdManager getInstance() {
        // Read into a local once, so the null test and the returned value see the same reference.
        final AdManager current = AdManager.instance;
        return current == null ? DEFAULT : current;
    }
    
    public abstract boolean isDebugMode();
    
    public abstract AdNetworkConfig getConfig();
    
    public abstract void onAdStarted();
    
    public abstract void onAdEnded();
    
    public abstract int getAdCount();
    
    public abstract boolean isAdEnabled(final int num);

    /** Coins an offer wall granted for a watched video. */
    public abstract void onCoinsReceived(final int coins);
    
    static {
        logger = LoggerFactory.getLogger(AdManager.class);
    }
}
