package com.fendedex.model;

import com.fendedex.sdk.r.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The game server's API. Each call blocks (call it off the UI thread), posts a form to
 * {server}/{call} with the app's identity, and returns the server's reply
 * {code, codeValue, data}, or null when the network fails.
 */
final class AccountApi {
    private static final Logger logger = LoggerFactory.getLogger(AccountApi.class);

    /** The server address; when unset, the string setting fendedex_server_url. */
    static String serverUrl;

    private AccountApi() {
    }

    static String getServerUrl() {
        if (serverUrl == null) {
            serverUrl = AppUtils.appContext.getString(R.string.fendedex_server_url);
        }
        return serverUrl;
    }

    /** Posts name, value pairs to the call and parses its JSON reply. */
    static JsonObject post(String call, Object... namesAndValues) {
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("appid", AppUtils.getAppId()));
        params.add(new BasicNameValuePair("appkey", AppUtils.getAppKey()));
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Object value = namesAndValues[i + 1];
            if (value != null) {
                params.add(new BasicNameValuePair((String) namesAndValues[i], String.valueOf(value)));
            }
        }
        String url = getServerUrl();
        String reply = HttpDownloader.postForm(url + (url.endsWith("/") ? "" : "/") + call, params);
        logger.debug("{} -> {}", call, reply);
        if (reply == null) {
            return null;
        }
        try {
            return new Gson().fromJson(reply, JsonObject.class);
        } catch (RuntimeException e) {
            logger.warn("not JSON: " + reply, e);
            return null;
        }
    }

    static JsonObject login(String accountId, String password) {
        return post("login", "accountId", accountId, "password", password);
    }

    static JsonObject guestLogin(String guestId) {
        return post("guestLogin", "guestId", guestId);
    }

    static JsonObject facebookLogin(String fbUserId, String fbName, String fbToken) {
        return post("facebookLogin", "fbUserId", fbUserId, "name", fbName, "token", fbToken);
    }

    static JsonObject googleLogin(String googleId, String displayName, String email, String guestId) {
        return post("googleLogin", "googleId", googleId, "name", displayName, "email", email, "guestId", guestId);
    }

    static JsonObject amazonLogin(String playerId, String alias, String avatarUrl) {
        return post("amazonLogin", "playerId", playerId, "name", alias, "avatarUrl", avatarUrl);
    }

    static JsonObject bindAccount(String guestId, String accountId, String password, String email) {
        return post("bindAccount", "guestId", guestId, "accountId", accountId, "password", password, "email", email);
    }

    static JsonObject register(String accountId, String password, String email) {
        return post("register", "accountId", accountId, "password", password, "email", email);
    }

    static JsonObject forgetPassword(String accountId, String email) {
        return post("forgetPassword", "accountId", accountId, "email", email);
    }

    static JsonObject editPassword(String accountId, String oldPassword, String newPassword) {
        return post("editPassword", "accountId", accountId, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    static JsonObject connectSocialAccount(String unid, int channel, String userId, String name, boolean reconnect) {
        return post("connectSocialAccount", "unid", unid, "channel", channel, "userId", userId, "name", name,
                "reconnect", reconnect);
    }

    static JsonObject logoutChannel(String unid, int channel) {
        return post("logoutChannel", "unid", unid, "channel", channel);
    }

    static JsonObject uploadFriends(String googleId, String friendsJson) {
        return post("uploadFriends", "googleId", googleId, "friends", friendsJson);
    }

    static JsonObject uploadFriendStatus(String fbUserId, String friendsJson) {
        return post("uploadFriendStatus", "fbUserId", fbUserId, "friends", friendsJson);
    }

    static JsonObject queryTime() {
        return post("queryTime");
    }

    static JsonObject queryLeaderboard(String boardId, String unid, int rankType, int start, int type,
            String friendDataJson) {
        return post("queryLeaderboard", "boardId", boardId, "unid", unid, "rankType", rankType, "start", start,
                "type", type, "friends", friendDataJson);
    }

    static JsonObject submitScore(String unid, String boardId, int score, long putTime) {
        return post("submitScore", "unid", unid, "boardId", boardId, "score", score, "putTime", putTime);
    }

    static JsonObject logEvent(String eventName, String userId, String payLoad) {
        return post("logEvent", "event", eventName, "userId", userId, "payload", payLoad);
    }

    static JsonObject queryEvent(String eventName, String userId) {
        return post("queryEvent", "event", eventName, "userId", userId);
    }

    static JsonObject useCdkey(String unid, String cdkey) {
        return post("useCdkey", "unid", unid, "cdkey", cdkey);
    }

    static JsonObject reloadData(String unid, String deviceUid, boolean fetch) {
        return post("reloadData", "unid", unid, "deviceUid", deviceUid, "fetch", fetch);
    }

    static JsonObject bind(String unid, String deviceUid, String data) {
        return post("bind", "unid", unid, "deviceUid", deviceUid, "data", data);
    }

    static JsonObject sendAppLinks(String url) {
        return post("sendAppLinks", "url", url, "unid", AppUtils.getUnid());
    }

    static JsonObject queryServerApp(String deviceJson) {
        return post("queryServerApp", "device", deviceJson);
    }

    static JsonObject queryMoreApps() {
        return post("queryMoreApps");
    }

    static JsonObject createOrder(String unid, String productId, int payType, String payload) {
        return post("createOrder", "unid", unid, "productId", productId, "payType", payType, "payload", payload);
    }

    static JsonObject submitReceipt(String receipt) {
        return post("submitReceipt", "receipt", receipt);
    }
}
