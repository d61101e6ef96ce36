package com.fendedex.model;

import com.fendedex.server.GameServer;

/** The SDK's package-only setup, for tests outside this package. */
public final class GameServerAccess {
    private GameServerAccess() {
    }

    public static GameServer start() throws Exception {
        return SdkTestSupport.startServer();
    }

    public static boolean isGoogleConnected() {
        return AppUtils.googleCalls.getClient().isConnected();
    }

    /** An online configuration value, as the server's configuration would save it. */
    public static void setOnlineConfig(String key, String value) {
        AppUtils.saveString("DR_OL_FIX_" + key, value);
    }
}
