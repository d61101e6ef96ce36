package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app configuration the server sends: products keyed by productId, the Google billing key,
 * the reward of a watched ad, online values keyed by key, and the resource download.
 */
class AppConfigParser {
    Map<String, ProductInfo> products = new LinkedHashMap<String, ProductInfo>();
    String googleKey;
    int adCount;
    Map<String, OnlineValue> onlineValues = new LinkedHashMap<String, OnlineValue>();
    String url;
    long size;
    String licenseKey;

    static AppConfigParser parse(JsonObject data) {
        AppConfigParser parser = new Gson().fromJson(data, AppConfigParser.class);
        if (parser.products == null) {
            parser.products = new LinkedHashMap<String, ProductInfo>();
        }
        if (parser.onlineValues == null) {
            parser.onlineValues = new LinkedHashMap<String, OnlineValue>();
        }
        return parser;
    }

    @Override
    public String toString() {
        return "AppConfigParser [products=" + products.keySet() + ", adCount=" + adCount + ", url=" + url + "]";
    }
}
