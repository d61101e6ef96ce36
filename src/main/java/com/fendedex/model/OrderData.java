package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * An order as the server answers it: a Google order (orderId, content) or an Amazon order and
 * receipt (sku, txId, detail).
 */
class OrderData {
    String orderId;
    String content;
    String sku;
    String detail;
    String txId;

    static OrderData parse(JsonObject data) {
        return new Gson().fromJson(data, OrderData.class);
    }
}
