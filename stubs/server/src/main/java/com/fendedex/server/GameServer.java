// Stand-in for the game's server, which cannot be had here: a small HTTP server on the loopback
// (the JDK's com.sun.net.httpserver) with one handler per call of the SDK's AccountApi and
// PayServerClient. Each call is a form POST to /<call>; each answer is {code, codeValue, data}:
// code 1000 on success, otherwise 1001 with the name of a CODE_* text in codeValue. It keeps its
// state in memory and computes its answers from what it is sent.
package com.fendedex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GameServer {
    static final int OK = 1000;
    static final int ERROR = 1001;
    static final long DAY_MS = 24L * 3600 * 1000;

    private final HttpServer http;
    private final String appId;
    /** The app configuration sent by queryServerApp; tests and the owner change it. */
    public final JsonObject config = new JsonObject();
    /** The "more apps" list sent by queryMoreApps. */
    public final JsonArray moreApps = new JsonArray();

    private final Map<String, JsonObject> accounts = new HashMap<>();
    private final Map<String, String> guests = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();
    private final Map<String, JsonObject> players = new HashMap<>();
    private final Map<String, String> friends = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> scores = new HashMap<>();
    private final Map<String, JsonObject> events = new HashMap<>();
    private final Map<String, JsonObject> cdkeys = new HashMap<>();
    private final Map<String, String> stores = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** The app links sent, by unid. */
    public final Map<String, String> appLinks = new HashMap<>();
    /** What was sent that the server only records: receipts and Google purchases. */
    public final List<String> received = new ArrayList<>();
    private int nextUnid = 10001;

    public GameServer(int port, String appId) throws IOException {
        this.appId = appId;
        config.add("products", new JsonObject());
        config.addProperty("googleKey", "");
        config.addProperty("adCount", 1);
        config.add("onlineValues", new JsonObject());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Map<String, Function<Map<String, String>, JsonObject>> calls = new LinkedHashMap<>();
        calls.put("login", this::login);
        calls.put("guestLogin", p -> loginOf(guestUnid(p.get("guestId")), ""));
        calls.put("facebookLogin", p -> thirdPartyLogin("2:" + p.get("fbUserId"), p.get("name")));
        calls.put("googleLogin", p -> thirdPartyLogin("1:" + p.get("googleId"), p.get("name")));
        calls.put("amazonLogin", p -> thirdPartyLogin("8:" + p.get("playerId"), p.get("name")));
        calls.put("bindAccount", this::bindAccount);
        calls.put("register", p -> makeAccount(p, null));
        calls.put("forgetPassword", this::forgetPassword);
        calls.put("editPassword", this::editPassword);
        calls.put("connectSocialAccount", this::connectSocialAccount);
        calls.put("logoutChannel", this::logoutChannel);
        calls.put("uploadFriends", p -> record(friends, "1:" + p.get("googleId"), p.get("friends")));
        calls.put("uploadFriendStatus", p -> record(friends, "2:" + p.get("fbUserId"), p.get("friends")));
        calls.put("queryTime", p -> answer(new Gson().toJsonTree(System.currentTimeMillis())));
        calls.put("submitScore", this::submitScore);
        calls.put("queryLeaderboard", this::queryLeaderboard);
        calls.put("logEvent", this::logEvent);
        calls.put("queryEvent", p -> answer(events.get(p.get("event") + "/" + p.get("userId"))));
        calls.put("useCdkey", this::useCdkey);
        calls.put("bind", p -> record(stores, p.get("unid"), p.get("data")));
        calls.put("reloadData", p -> stores.containsKey(p.get("unid"))
                ? answer(new Gson().toJsonTree(stores.get(p.get("unid")))) : failure("STORE_NOT_FOUND"));
        calls.put("sendAppLinks", p -> record(appLinks, p.get("unid"), p.get("url")));
        calls.put("queryServerApp", p -> answer(config));
        calls.put("queryMoreApps", p -> answer(moreApps));
        calls.put("createOrder", this::createOrder);
        calls.put("submitReceipt", this::submitReceipt);
        calls.put("googlePayResult", this::googlePayResult);
        for (Map.Entry<String, Function<Map<String, String>, JsonObject>> call : calls.entrySet()) {
            http.createContext("/" + call.getKey(), exchange -> serve(exchange, call.getValue()));
        }
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app's server setting names, for example http://127.0.0.1:18080/. */
    public String getUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + getPort() + "/";
    }

    public synchronized void addProduct(String productId, double price, String description) {
        JsonObject product = new JsonObject();
        product.addProperty("productId", productId);
        product.addProperty("price", price);
        product.addProperty("description", description);
        config.getAsJsonObject("products").add(productId, product);
    }

    /** A cdkey granting reward, usable uses times, once by each player. */
    public synchronized void addCdkey(String cdkey, String reward, int uses) {
        JsonObject key = new JsonObject();
        key.addProperty("reward", reward);
        key.addProperty("uses", uses);
        key.add("users", new JsonArray());
        cdkeys.put(cdkey, key);
    }

    private void serve(HttpExchange exchange, Function<Map<String, String>, JsonObject> call) throws IOException {
        byte[] reply;
        try {
            Map<String, String> params = form(exchange.getRequestBody());
            JsonObject answer;
            synchronized (this) {
                answer = appId.equals(params.get("appid")) ? call.apply(params) : failure("APP_NOT_FOUND");
            }
            reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
        } catch (RuntimeException e) {
            reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, reply.length);
        }
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        in.transferTo(body);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static JsonObject answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", OK);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject failure(String codeValue) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", ERROR);
        answer.addProperty("codeValue", codeValue);
        return answer;
    }

    private static <V> JsonObject record(Map<String, V> map, String key, V value) {
        map.put(key, value);
        return answer(null);
    }

    private JsonObject player(String unid) {
        return players.computeIfAbsent(unid, u -> new JsonObject());
    }

    private String newUnid(String name) {
        String unid = String.valueOf(nextUnid++);
        player(unid).addProperty("displayName", name == null ? "Player " + unid : name);
        return unid;
    }

    private String guestUnid(String guestId) {
        return guests.computeIfAbsent(guestId, g -> newUnid(null));
    }

    /** The login shape: the player's unid, account and a fresh token. */
    private JsonObject loginOf(String unid, String accountId) {
        JsonObject data = new JsonObject();
        data.addProperty("unid", unid);
        data.addProperty("account_id", accountId);
        data.addProperty("token", UUID.randomUUID().toString());
        return answer(data);
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject account = accounts.get(p.get("accountId"));
        if (account == null || !account.get("password").getAsString().equals(p.get("password"))) {
            return failure("ACCOUNT_PWD_ERROR");
        }
        return loginOf(account.get("unid").getAsString(), p.get("accountId"));
    }

    private JsonObject thirdPartyLogin(String link, String name) {
        String unid = links.computeIfAbsent(link, l -> newUnid(name));
        return loginOf(unid, "");
    }

    private JsonObject bindAccount(Map<String, String> p) {
        if (!guests.containsKey(p.get("guestId"))) {
            return failure("DEVICE_LOGIN_FAIL");
        }
        return makeAccount(p, guests.get(p.get("guestId")));
    }

    /** Makes the account of the form for the player (a new one when null); a bound guest id logs in no more. */
    private JsonObject makeAccount(Map<String, String> p, String unid) {
        String accountId = p.get("accountId");
        String password = p.get("password");
        if (accountId == null || !accountId.matches("[0-9A-Za-z_\\-]{4,20}")) {
            return failure("ACCOUNT_LEN_ERROR");
        }
        if (password == null || !password.matches("[0-9A-Za-z_\\-]{6,20}")) {
            return failure("PWD_LEN_ERROR");
        }
        if (accounts.containsKey(accountId)) {
            return failure("ACCOUNT_EXIST");
        }
        JsonObject account = new JsonObject();
        account.addProperty("password", password);
        account.addProperty("unid", unid == null ? newUnid(null) : unid);
        guests.values().remove(unid);
        account.addProperty("email", p.getOrDefault("email", ""));
        accounts.put(accountId, account);
        JsonObject data = new JsonObject();
        data.addProperty("unid", account.get("unid").getAsString());
        return answer(data);
    }

    private JsonObject forgetPassword(Map<String, String> p) {
        JsonObject account = accounts.get(p.get("accountId"));
        if (account == null || !account.get("email").getAsString().equalsIgnoreCase(p.get("email"))) {
            return failure("ACCOUNT_EMAIL_NOT_MATCH");
        }
        received.add("forgetPassword:" + p.get("accountId"));
        return answer(null);
    }

    private JsonObject editPassword(Map<String, String> p) {
        JsonObject account = accounts.get(p.get("accountId"));
        if (account == null || !account.get("password").getAsString().equals(p.get("oldPassword"))) {
            return failure("ACCOUNT_PWD_ERROR");
        }
        account.addProperty("password", p.get("newPassword"));
        return answer(null);
    }

    private JsonObject connectSocialAccount(Map<String, String> p) {
        String link = p.get("channel") + ":" + p.get("userId");
        String owner = links.get(link);
        JsonObject data = new JsonObject();
        boolean free = owner == null || owner.equals(p.get("unid")) || Boolean.parseBoolean(p.get("reconnect"));
        if (free) {
            links.put(link, p.get("unid"));
        }
        data.addProperty("status", free);
        return answer(data);
    }

    private JsonObject logoutChannel(Map<String, String> p) {
        links.entrySet().removeIf(e -> e.getKey().startsWith(p.get("channel") + ":") && e.getValue().equals(p.get("unid")));
        return answer(null);
    }

    private JsonObject submitScore(Map<String, String> p) {
        Map<String, JsonObject> board = scores.computeIfAbsent(p.get("boardId"), b -> new HashMap<>());
        int score = Integer.parseInt(p.get("score"));
        JsonObject best = board.get(p.get("unid"));
        if (best == null || best.get("score").getAsInt() < score) {
            JsonObject value = new JsonObject();
            value.addProperty("score", score);
            value.addProperty("putTime", Long.parseLong(p.get("putTime")));
            board.put(p.get("unid"), value);
        }
        return answer(null);
    }

    /**
     * A board's ranking: rankType 1 counts today's scores, 2 this week's, others all; type 1 is
     * the world, 2 the players of the caller's location (none is known here, so all share one), 3
     * the caller's friends (the third-party
     * ids sent, by channel); start is how many to list (10 when 0).
     */
    private JsonObject queryLeaderboard(Map<String, String> p) {
        String me = p.get("unid");
        int rankType = Integer.parseInt(p.get("rankType"));
        int limit = Integer.parseInt(p.get("start")) > 0 ? Integer.parseInt(p.get("start")) : 10;
        int type = Integer.parseInt(p.get("type"));
        long since = rankType == 1 ? System.currentTimeMillis() - DAY_MS
                : rankType == 2 ? System.currentTimeMillis() - 7 * DAY_MS : Long.MIN_VALUE;
        List<String> wanted = new ArrayList<>();
        if (type == 3 && p.get("friends") != null) {
            JsonObject byChannel = new Gson().fromJson(p.get("friends"), JsonObject.class);
            for (Map.Entry<String, JsonElement> channel : byChannel.entrySet()) {
                for (JsonElement id : channel.getValue().getAsJsonArray()) {
                    String unid = links.get(channel.getKey() + ":" + id.getAsString());
                    if (unid != null) {
                        wanted.add(unid);
                    }
                }
            }
            wanted.add(me);
        }
        List<Map.Entry<String, JsonObject>> ranked = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : scores.getOrDefault(p.get("boardId"), new HashMap<>()).entrySet()) {
            boolean inScope = type != 3 || wanted.contains(entry.getKey());
            if (inScope && entry.getValue().get("putTime").getAsLong() >= since) {
                ranked.add(entry);
            }
        }
        ranked.sort((a, b) -> Integer.compare(b.getValue().get("score").getAsInt(), a.getValue().get("score").getAsInt()));
        JsonObject data = new JsonObject();
        JsonArray others = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject value = new JsonObject();
            String unid = ranked.get(i).getKey();
            value.addProperty("unid", Integer.parseInt(unid));
            value.addProperty("appid", appId);
            value.addProperty("bid", p.get("boardId"));
            value.addProperty("score", ranked.get(i).getValue().get("score").getAsInt());
            value.addProperty("numId", i + 1);
            value.addProperty("displayName", player(unid).get("displayName").getAsString());
            if (unid.equals(me)) {
                data.add("myValue", value);
            }
            if (i < limit) {
                others.add(value);
            }
        }
        data.add("otherValues", others);
        return answer(data);
    }

    private JsonObject logEvent(Map<String, String> p) {
        String key = p.get("event") + "/" + p.get("userId");
        JsonObject event = new JsonObject();
        event.addProperty("event", p.get("event"));
        event.addProperty("payload", p.get("payload"));
        event.addProperty("time", System.currentTimeMillis());
        event.addProperty("count", events.containsKey(key) ? events.get(key).get("count").getAsInt() + 1 : 1);
        events.put(key, event);
        return answer(event);
    }

    private JsonObject useCdkey(Map<String, String> p) {
        JsonObject key = cdkeys.get(p.get("cdkey"));
        if (key == null) {
            return failure("CDKEY_NOT_EXIST");
        }
        JsonArray users = key.getAsJsonArray("users");
        if (users.contains(new Gson().toJsonTree(p.get("unid")))) {
            return failure("CDKEY_USED");
        }
        if (users.size() >= key.get("uses").getAsInt()) {
            return failure("CDKEY_USE_ALL");
        }
        users.add(p.get("unid"));
        return answer(key.get("reward"));
    }

    private JsonObject createOrder(Map<String, String> p) {
        if (!config.getAsJsonObject("products").has(p.get("productId"))) {
            return failure("PRODUCT_NOT_FOUND");
        }
        JsonObject order = new JsonObject();
        String id = "GPA." + UUID.randomUUID();
        order.addProperty("orderId", id);
        order.addProperty("txId", id);
        order.addProperty("sku", p.get("productId"));
        order.addProperty("content", p.get("payload"));
        order.addProperty("unid", p.get("unid"));
        order.addProperty("payType", p.get("payType"));
        orders.put(id, order);
        return answer(order);
    }

    /**
     * An Amazon receipt, DES-encoded as the SDK sends it. Amazon's receipt check cannot be reached
     * from here: a sandbox receipt for a known order of the player is granted once, as Amazon's
     * sandbox would; anything else is refused.
     */
    private JsonObject submitReceipt(Map<String, String> p) {
        try {
            Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, new SecretKeySpec("CHANGEME".getBytes(StandardCharsets.US_ASCII), "DES"),
                    new IvParameterSpec(new byte[] {0x5B, 0x3D, 0x56, 0x5C, 0x14, 0x5D, 0x27, 0x37}));
            JsonObject receipt = new Gson().fromJson(new String(des.doFinal(Base64.getMimeDecoder().decode(p.get("receipt"))),
                    StandardCharsets.UTF_8), JsonObject.class);
            received.add("receipt " + receipt);
            JsonObject order = receipt.has("order_txid") ? orders.get(receipt.get("order_txid").getAsString()) : null;
            if (order != null && receipt.get("sandbox").getAsBoolean()
                    && order.get("unid").getAsString().equals(receipt.get("unid").getAsString())) {
                orders.remove(order.get("txId").getAsString());
                JsonObject granted = new JsonObject();
                granted.addProperty("sku", order.get("sku").getAsString());
                granted.addProperty("detail", order.get("content").getAsString());
                return answer(granted);
            }
            JsonObject answer = failure(order != null ? "SIGN_ERROR" : "ORDER_ERROR");
            JsonObject data = new JsonObject();
            data.addProperty("clearData", false);
            answer.add("data", data);
            return answer;
        } catch (Exception e) {
            return failure("SIGN_ERROR");
        }
    }

    /** A Google purchase, checked against the configured googleKey; a bad one is dropped. */
    private JsonObject googlePayResult(Map<String, String> p) {
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                    Base64.getMimeDecoder().decode(config.get("googleKey").getAsString()))));
            sig.update(p.get("signedData").getBytes(StandardCharsets.UTF_8));
            if (sig.verify(Base64.getMimeDecoder().decode(p.get("signature")))) {
                received.add("google " + p.get("signedData"));
                return answer(null);
            }
        } catch (Exception e) {
            received.add("google unverified " + e);
        }
        JsonObject answer = failure("SIGN_ERROR");
        JsonObject data = new JsonObject();
        data.addProperty("clearData", true);
        answer.add("data", data);
        return answer;
    }

    /** Runs the server alone: java com.fendedex.server.GameServer [port] [appId]. */
    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080,
                args.length > 1 ? args[1] : "minedarkworld");
        server.start();
        System.out.println("Game server stand-in listening on " + server.getUrl());
    }
}
