package com.fendedex.model;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Graph "me" callback; the network login is moved off the callback thread onto the shared
 * executor.
 */
final class AppUtils$30 implements GraphRequest.GraphJSONObjectCallback {
    AppUtils$30() {
    }

    @Override
    public final void onCompleted(JSONObject userJson, GraphResponse response) {
        AppUtils.logger.info("facebook user:{}", userJson);
        if (userJson == null) {
            AppUtils.currentActivity.runOnUiThread(new AppUtils$30$1());
        } else {
            AppUtils.getExecutor().execute(new AppUtils$30$2(userJson));
        }
    }
}
