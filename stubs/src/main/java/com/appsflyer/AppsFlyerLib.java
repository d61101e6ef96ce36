// Stand-in for AppsFlyer: records what it is given in EVENTS.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppsFlyerLib {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());
    private static String devKey;
    private static String appUserId;

    private AppsFlyerLib() {
    }

    public static void setAppsFlyerKey(String key) {
        devKey = key;
    }

    public static void setAppUserId(String id) {
        appUserId = id;
    }

    public static void sendTracking(Context context) {
        EVENTS.add("install " + devKey);
    }

    public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
        EVENTS.add(eventName + " " + eventValue + " user=" + appUserId);
    }
}
