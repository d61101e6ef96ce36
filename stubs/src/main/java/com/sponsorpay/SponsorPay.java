// Stand-in for SponsorPay/Fyber: starts a session and answers its token.
package com.sponsorpay;

import android.app.Activity;

public final class SponsorPay {
    static String appId;

    private SponsorPay() {
    }

    public static String start(String id, String userId, String securityToken, Activity activity) {
        appId = id;
        return id + ":" + (userId == null ? activity.getPackageName() : userId);
    }

    public static boolean isStarted() {
        return appId != null;
    }
}
