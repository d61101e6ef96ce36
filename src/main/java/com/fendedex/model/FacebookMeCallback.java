package com.fendedex.model;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Graph "me" callback; the network login is moved off the callback thread onto the shared
 * executor.
 */
final class FacebookMeCallback implements GraphRequest.GraphJSONObjectCallback {
    FacebookMeCallback() {
    }

    @Override
    public final void onCompleted(JSONObject userJson, GraphResponse response) {
        AppUtils.logger.info("facebook user:{}", userJson);
        if (userJson == null) {
            AppUtils.currentActivity.runOnUiThread(new FacebookMeMissing());
        } else {
            AppUtils.getExecutor().execute(new FacebookServerLoginTask(userJson));
        }
    }
}
