package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Sends a Google purchase (its signed data and signature) to the game server, which records it;
 * blocking, null when the network fails.
 */
final class PayServerClient {
    private PayServerClient() {
    }

    static JsonObject sendGooglePayResult(String signedData, String signature) {
        return AccountApi.post("googlePayResult", "signedData", signedData, "signature", signature);
    }
}
