package com.fendedex.model;

/**
 * The product being paid for and the game's payload.
 */
class PayParams {
    private final String productId;
    private final String payload;

    PayParams(String productId, String payload) {
        this.productId = productId;
        this.payload = payload;
    }

    String getProductId() {
        return productId;
    }

    String getPayload() {
        return payload;
    }
}
