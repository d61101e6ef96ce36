package com.fendedex.model;

import com.facebook.AccessToken;
import com.google.gson.JsonObject;

import org.json.JSONObject;

/**
 * Background task that exchanges the Facebook id, name and token for a server account.
 */
final class FacebookServerLoginTask implements Runnable {
    private final JSONObject userJson;

    FacebookServerLoginTask(JSONObject jSONObject) {
        this.userJson = jSONObject;
    }

    @Override
    public final void run() {
        try {
            if (AppUtils.logger.isDebugEnabled()) {
                AppUtils.logger.debug("$Runnable.run() - start");
            }
            // getCurrentAccessToken may be null here; the catch then reports a login failure.
            final JsonObject response = AccountApi.facebookLogin(this.userJson.getString("id"), this.userJson.getString("name"), AccessToken.getCurrentAccessToken().getToken());
            // The reply is sent to the UI thread because its handler shows toasts and calls the
            // login callback.
            AppUtils.currentActivity.runOnUiThread(new FacebookServerLoginResult(response));
            if (AppUtils.logger.isDebugEnabled()) {
                AppUtils.logger.debug("$Runnable.run() - end");
            }
        } catch (Exception e) {
            AppUtils.logger.warn("Exception", e);
            AppUtils.currentActivity.runOnUiThread(new FacebookServerLoginError());
        }
    }
}
