// Stand-in for the Facebook SDK: initialisation, and the one local user, their friends and the
// pages they like, from which the Graph stand-in answers.
package com.facebook;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FacebookSdk {
    public static String userId = "100001";
    public static String userName = "Local Player";
    public static final List<JSONObject> FRIENDS = new ArrayList<JSONObject>();
    public static final Set<String> LIKED_IDS = new LinkedHashSet<String>();

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
