package com.fendedex.model;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Receives the Graph "me" result; object may be null on a failed request, which makes
 * connectSocial fail inside its catch.
 */
final class FacebookSocialConnectActivity$3 implements GraphRequest.GraphJSONObjectCallback {
    private FacebookSocialConnectActivity activity;

    FacebookSocialConnectActivity$3(FacebookSocialConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        FacebookSocialConnectActivity.log.info("facebook load me:{}", object);
        FacebookSocialConnectActivity.connectSocial(activity, false, object);
    }
}
