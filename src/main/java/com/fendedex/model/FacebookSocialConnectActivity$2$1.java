package com.fendedex.model;

import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonObject;

/**
 * Main-thread failure path for a server reply without code 1000; shows the server's code when one
 * is present.
 */
final class FacebookSocialConnectActivity$2$1 implements Runnable {
    private FacebookSocialConnectActivity$2 parent;

	FacebookSocialConnectActivity$2$1(FacebookSocialConnectActivity$2 connectRunnable, JsonObject data) {
		parent = connectRunnable;
        result = data;
    }

    @Override
    public final void run() {
        // A null reply also lands here and falls through to the generic failure message.
        if(result != null && result.has("codeValue")) {
            // Assumes a reply carrying "codeValue" also carries a numeric "code".
            Toast.makeText(parent.activity, AppUtils.findCodeString(result.get("codeValue").getAsString()) + "(" + result.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(parent.activity, R.string.unknown_fail, Toast.LENGTH_LONG).show();
        }
        if(AppUtils.getSocialConnectCallback() != null) {
            AppUtils.getSocialConnectCallback().callback(false);
        }
        parent.activity.finish();
    }

	private final JsonObject result;
}
