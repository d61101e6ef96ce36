// Stand-in for the game's native side (C++ in the real build). The entry points that the Java glue
// calls are written in Java here: each prints what reached the game and keeps it in RECEIVED.
package org.cocos2dx.cpp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MySdkAdp {
    /** What reached the game, one line a call: "entry cls code text". */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<String>();

    protected MySdkAdp() {
    }

    private static void receive(String entry, String cls, int code, String text) {
        String line = entry + " " + cls + " " + code + " " + text;
        System.out.println("[game] " + line);
        RECEIVED.add(line);
    }

    public static void nativeOnViewAdResult(String cls, int code, String msg) {
        receive("nativeOnViewAdResult", cls, code, msg);
    }

    public static void nativeOnLoginResult(String cls, int code, String json) {
        receive("nativeOnLoginResult", cls, code, json);
    }

    public static void nativeOnPayResult(String cls, int code, String json) {
        receive("nativeOnPayResult", cls, code, json);
    }
}
