package com.fendedex.model;

import android.os.Bundle;
import android.widget.Toast;

import com.fendedex.sdk.r.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Turns the server's Facebook login reply into a LoginCallback result on the UI thread.
 */
final class FacebookServerLoginResult implements Runnable {
    private final JsonObject response;

    FacebookServerLoginResult(JsonObject jsonObject) {
        this.response = jsonObject;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        try {
            // A null reply and a reply with no code both count as a network failure.
            if (this.response == null) {
                AppUtils.loginCallback.callback(false, bundle);
                Toast.makeText(AppUtils.currentActivity, R.string.network_fail, Toast.LENGTH_LONG).show();
            } else if (!this.response.has("code")) {
                AppUtils.loginCallback.callback(false, bundle);
                Toast.makeText(AppUtils.currentActivity, R.string.network_fail, Toast.LENGTH_LONG).show();
            } else if (this.response.has("code") && this.response.get("code").getAsInt() == 1000) {
                JsonObject data_response = this.response.get("data").getAsJsonObject();
                AppUtils.setAppsFlyerUserId(data_response.get("unid").getAsString());
                if (data_response.has("location")) {
                    AppUtils.saveUserLocation(AppUtils.fieldString(data_response.get("location")));
                } else {
                    // A missing location is stored as null, so a location from an earlier session
                    // does not carry over.
                    AppUtils.saveUserLocation(null);
                }
                // Hand every returned field except the password to the caller
                for (Map.Entry<String, JsonElement> entry : data_response.entrySet()) {
                    if (!entry.getKey().equalsIgnoreCase("pwd")) {
                        // Nested objects and arrays go as their JSON text, a JSON null as null.
                        bundle.putString(entry.getKey(), AppUtils.fieldString(entry.getValue()));
                    }
                }
                AppUtils.facebookCalls.loadFriend(AppUtils.getFriendsCallback());
                AppUtils.loginCallback.callback(true, bundle);
            } else if (!this.response.has("codeValue")) {
                AppUtils.loginCallback.callback(false, bundle);
                Toast.makeText(AppUtils.currentActivity, R.string.unknown_fail, Toast.LENGTH_LONG).show();
            } else {
                AppUtils.loginCallback.callback(false, bundle);
                // The toast reads as message(code), e.g. "Wrong password(1002)", where the text
                // comes from findCodeString.
                String msg = AppUtils.findCodeString(this.response.get("codeValue").getAsString());
                Toast.makeText(AppUtils.currentActivity, msg + "(" + this.response.get("code").getAsInt() + ")", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            AppUtils.loginCallback.callback(false, bundle);
            AppUtils.logger.warn("Exception", e);
            Toast.makeText(AppUtils.currentActivity, R.string.unknown_fail, Toast.LENGTH_LONG).show();
        }
    }
}
