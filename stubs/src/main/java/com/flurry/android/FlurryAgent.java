// Stand-in for Flurry: starts the agent with the project's key.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static String apiKey;

    private FlurryAgent() {
    }

    public static void init(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
