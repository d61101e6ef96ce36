// Stand-in for the Facebook SDK: Graph requests, answered from FacebookSdk's local user: "me",
// "me/friends", "/" (an object looked up by its URL) and "/me/likes" (paged by the "after" cursor).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    static final int PAGE_SIZE = 25;

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters == null ? new Bundle() : parameters;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONObject(), response);
            }
        });
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, final GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, HttpMethod.GET, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                callback.onCompleted(response.getJSONArray(), response);
            }
        });
    }

    public GraphResponse executeAndWait() {
        GraphResponse response = answer();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return response;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                executeAndWait();
            }
        });
    }

    static String objectId(String url) {
        return String.valueOf(url.hashCode() & 0x7fffffff);
    }

    private GraphResponse answer() {
        if (accessToken == null || accessToken.isExpired()) {
            return new GraphResponse(null, null, new FacebookException("An active access token is required"));
        }
        try {
            String path = graphPath.startsWith("/") ? graphPath.substring(1) : graphPath;
            if (path.equals("me")) {
                return new GraphResponse(new JSONObject().put("id", FacebookSdk.userId)
                        .put("name", FacebookSdk.userName), null, null);
            }
            if (path.equals("me/friends")) {
                JSONArray friends = new JSONArray();
                for (JSONObject friend : FacebookSdk.FRIENDS) {
                    friends.put(friend);
                }
                return new GraphResponse(new JSONObject().put("data", friends), friends, null);
            }
            if (path.isEmpty() && parameters.getString("id") != null) {
                String url = parameters.getString("id");
                String id = objectId(url);
                return new GraphResponse(new JSONObject().put("id", id).put("name", url).put("link", url)
                        .put("likes", FacebookSdk.LIKED_IDS.contains(id) ? 1 : 0)
                        .put("picture", new JSONObject().put("url", url + "/picture")), null, null);
            }
            if (path.equals("me/likes")) {
                List<String> liked = new ArrayList<String>(FacebookSdk.LIKED_IDS);
                int from = parameters.getString("after") == null ? 0 : Integer.parseInt(parameters.getString("after"));
                int to = Math.min(liked.size(), from + PAGE_SIZE);
                JSONArray data = new JSONArray();
                for (int i = from; i < to; i++) {
                    data.put(new JSONObject().put("id", liked.get(i)));
                }
                return new GraphResponse(new JSONObject().put("data", data).put("paging",
                        new JSONObject().put("cursors", new JSONObject().put("after", String.valueOf(to)))), null, null);
            }
            return new GraphResponse(null, null, new FacebookException("Unknown path " + graphPath));
        } catch (JSONException e) {
            return new GraphResponse(null, null, new FacebookException(e.getMessage()));
        }
    }
}
