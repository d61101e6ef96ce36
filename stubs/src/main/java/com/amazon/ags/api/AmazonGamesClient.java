// Stand-in for Amazon GameCircle: the client; the service is ready at once and its local player is
// signed in.
package com.amazon.ags.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amazon.ags.api.player.PlayerClient;

import java.util.EnumSet;

public final class AmazonGamesClient {
    private final PlayerClient playerClient;

    private AmazonGamesClient(String playerId) {
        playerClient = new PlayerClient(playerId);
    }

    public static void initialize(Activity activity, final AmazonGamesCallback callback,
            EnumSet<AmazonGamesFeature> features) {
        final AmazonGamesClient client = new AmazonGamesClient("amzn1.player." + activity.getPackageName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onServiceReady(client);
            }
        });
    }

    public PlayerClient getPlayerClient() {
        return playerClient;
    }

    /** The stand-in's local player is always signed in: there is no page to show. */
    public void showSignInPage() {
    }
}
