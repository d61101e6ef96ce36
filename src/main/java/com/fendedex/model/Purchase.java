package com.fendedex.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Google purchase as the billing service signed it.
 */
final class Purchase {
    final String orderId;
    final String data;
    final String signature;

    Purchase(String data, String signature) throws JSONException {
        this.orderId = new JSONObject(data).optString("orderId");
        this.data = data;
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "Purchase[" + orderId + "]";
    }
}
