package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Queries an event on the server; the callback always runs once, with the data JSON or null.
 */
final class QueryEventTask implements Runnable {
    private final ArgCallback callback;
    private final String eventName;
    private final String eventParam;

    QueryEventTask(String eventName2, ArgCallback callback2, String eventParam2) {
        this.eventName = eventName2;
        this.callback = callback2;
        this.eventParam = eventParam2;
    }

    @Override
    public final void run() {
        String response = null;
        // A blank event name gives the callback null without a request.
        if (!AdNetworkConfig.isNotBlank(this.eventName)) {
            this.callback.callback(null);
            return;
        }
        JsonObject response2 = AccountApi.queryEvent(this.eventName, this.eventParam);
        AppUtils.logger.debug("query event result:{}", response2);
        if (response2 != null && response2.has("code") && response2.get("code").getAsInt() == 1000 && response2.has("data")) {
            response = response2.get("data").toString();
        }
        this.callback.callback(response);
    }
}
