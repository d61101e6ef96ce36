package com.fendedex.model;

import android.os.Bundle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Logs in as the stored guest; the callback always receives a result.
 */
final class LoginAsGuestTask implements Runnable {
    private final String guestId;
    private final LoginCallback callback;

    LoginAsGuestTask(String guestId, LoginCallback callback) {
        this.guestId = guestId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String location = null;
        JsonObject response = AccountApi.guestLogin(this.guestId);
        if (response == null || !response.has("code")) {
            AppUtils.logger.warn("network_fail");
            this.callback.callback(false, null);
        } else if (response.has("code") && response.get("code").getAsInt() == 1000) {
            JsonObject data_response = response.get("data").getAsJsonObject();
            AppUtils.setAppsFlyerUserId(data_response.get("unid").getAsString());
            if (data_response.has("location")) {
                location = AppUtils.fieldString(data_response.get("location"));
            }
            // Location is null when absent, which clears any earlier value.
            AppUtils.saveUserLocation(location);
            Bundle bundle = new Bundle();
            // Hand every returned field except the password to the caller
            for (Map.Entry<String, JsonElement> entry : data_response.entrySet()) {
                if (!entry.getKey().equalsIgnoreCase("pwd")) {
                    // Nested objects and arrays go as their JSON text, a JSON null as null.
                    bundle.putString(entry.getKey(), AppUtils.fieldString(entry.getValue()));
                }
            }
            this.callback.callback(true, bundle);
        } else if (!response.has("codeValue")) {
            AppUtils.logger.warn("unknown_fail");
            this.callback.callback(false, null);
        } else {
            // Unlike the Facebook path, a failure code is only logged; the callback gets a null
            // bundle and no toast is shown.
            AppUtils.logger.warn(response.get("codeValue").getAsString() + "(" + response.get("code").getAsInt() + ")");
            this.callback.callback(false, null);
        }
    }
}
