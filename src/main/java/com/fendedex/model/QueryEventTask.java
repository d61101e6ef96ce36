package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Queries an event on the server; the callback always runs once, with the data JSON or null.
 */
final class QueryEventTask implements Runnable {
    private final ArgCallback callback;
    private final String eventName;
    private final String eventParam;

    QueryEventTask(String eventName, ArgCallback callback, String eventParam) {
        this.eventName = eventName;
        this.callback = callback;
        this.eventParam = eventParam;
    }

    @Override
    public final void run() {
        String response = null;
        // A blank event name gives the callback null without a request.
        if (!AdNetworkConfig.isNotBlank(this.eventName)) {
            this.callback.callback(null);
            return;
        }
        JsonObject reply = AccountApi.queryEvent(this.eventName, this.eventParam);
        AppUtils.logger.debug("query event result:{}", reply);
        if (reply != null && reply.has("code") && reply.get("code").getAsInt() == 1000 && reply.has("data")) {
            response = reply.get("data").toString();
        }
        this.callback.callback(response);
    }
}
