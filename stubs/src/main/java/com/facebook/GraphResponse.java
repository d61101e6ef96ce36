// Stand-in for the Facebook SDK: a Graph answer; a null error means success.
package com.facebook;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GraphResponse {
    private final JSONObject jsonObject;
    private final JSONArray jsonArray;
    private final FacebookException error;

    GraphResponse(JSONObject jsonObject, JSONArray jsonArray, FacebookException error) {
        this.jsonObject = jsonObject;
        this.jsonArray = jsonArray;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    public JSONArray getJSONArray() {
        return jsonArray;
    }

    public FacebookException getError() {
        return error;
    }

    @Override
    public String toString() {
        return "GraphResponse{" + (error != null ? error.getMessage() : jsonObject != null ? jsonObject : jsonArray) + "}";
    }
}
