// Stand-in for AdColony: configured with the app id and its zones.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdColony {
    private static final Set<String> ZONES = new HashSet<String>();

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        if (appId != null && appId.length() > 0) {
            ZONES.addAll(Arrays.asList(zoneIds));
        }
    }

    static boolean isConfigured(String zoneId) {
        return ZONES.contains(zoneId);
    }
}
