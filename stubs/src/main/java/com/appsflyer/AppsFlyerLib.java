// Stand-in for AppsFlyer: takes the tracking calls and keeps none.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private AppsFlyerLib() {
    }

    public static void setAppsFlyerKey(String key) {
    }

    public static void setAppUserId(String id) {
    }

    public static void sendTracking(Context context) {
    }

    public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
    }
}
