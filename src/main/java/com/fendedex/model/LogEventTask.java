package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Logs an event on the server and passes back the "data" JSON as a string, or null.
 */
final class LogEventTask implements Runnable {
    private final ArgCallback callback;
    private final String eventExtra;
    private final String eventName;
    private final String eventParam;

    LogEventTask(String eventName2, ArgCallback callback2, String eventParam2, String eventExtra2) {
        this.eventName = eventName2;
        this.callback = callback2;
        this.eventParam = eventParam2;
        this.eventExtra = eventExtra2;
    }

    @Override
    public final void run() {
        String response = null;
        // A blank event name skips the request, but the callback still runs with null.
        if (!AdNetworkConfig.isNotBlank(this.eventName)) {
            this.callback.callback(null);
            return;
        }
        JsonObject response2 = AccountApi.logEvent(this.eventName, this.eventParam, this.eventExtra);
        AppUtils.logger.debug("log event result:{}", response2);
        // Any reply other than code 1000 that includes data, including a null reply, gives the
        // callback null.
        if (response2 != null && response2.has("code") && response2.get("code").getAsInt() == 1000 && response2.has("data")) {
            response = response2.get("data").toString();
        }
        this.callback.callback(response);
    }
}
