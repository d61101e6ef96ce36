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

    LogEventTask(String eventName, ArgCallback callback, String eventParam, String eventExtra) {
        this.eventName = eventName;
        this.callback = callback;
        this.eventParam = eventParam;
        this.eventExtra = eventExtra;
    }

    @Override
    public final void run() {
        String response = null;
        // A blank event name skips the request, but the callback still runs with null.
        if (!AdNetworkConfig.isNotBlank(this.eventName)) {
            this.callback.callback(null);
            return;
        }
        JsonObject reply = AccountApi.logEvent(this.eventName, this.eventParam, this.eventExtra);
        AppUtils.logger.debug("log event result:{}", reply);
        // Any reply other than code 1000 that includes data, including a null reply, gives the
        // callback null.
        if (reply != null && reply.has("code") && reply.get("code").getAsInt() == 1000 && reply.has("data")) {
            response = reply.get("data").toString();
        }
        this.callback.callback(response);
    }
}
