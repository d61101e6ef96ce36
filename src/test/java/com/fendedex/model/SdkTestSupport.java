package com.fendedex.model;

import android.app.Activity;

import com.fendedex.server.GameServer;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** Starts the server stand-in and the SDK behind the signature check, and waits for results. */
final class SdkTestSupport {
    private SdkTestSupport() {
    }

    static GameServer startServer() throws Exception {
        GameServer server = new GameServer(0, "minedarkworld");
        server.start();
        AccountApi.serverUrl = server.getUrl();
        // A new server: its configuration is loaded anew.
        AppUtils.serverAppInfo = null;
        return server;
    }

    /** A server that gives every call the same reply, one that the stand-in never sends. */
    static HttpServer replyServer(String reply) throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        AccountApi.serverUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return http;
    }

    /** What FendeDexSDK.init does, with the signature check switched off first. */
    static void startSdk(Activity activity) {
        AppUtils.setSignCodeCheckEnabled(false);
        AppUtils.initial(activity);
        AppUtils.onCreate(activity);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; SDK pool " + AppUtils.getExecutor().getActiveCount()
                        + " busy, " + AppUtils.getExecutor().getQueue().size() + " queued");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
