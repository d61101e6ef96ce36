package com.fendedex.model;

import com.google.gson.JsonObject;

/**
 * Builds the JSON of one product for the game's product list.
 */
class ProductJsonBuilder {
    String productId;
    String price;
    String description;

    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("productId", productId);
        o.addProperty("price", price);
        o.addProperty("description", description);
        return o;
    }
}
