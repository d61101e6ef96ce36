package com.fendedex.model;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;

/**
 * Amazon GameCircle callback that stores the ready client in AppUtils and then connects the
 * player.
 */
final class AmazonGamesReadyCallback implements AmazonGamesCallback {
    AmazonGamesReadyCallback() {
    }

    @Override
    public final void onServiceReady(AmazonGamesClient client) {
        AppUtils.amazonGamesClient = client;
        // The signed-in listener is attached before connecting, so a sign-in change raised by the
        // connect is not missed.
        AppUtils.amazonGamesClient.getPlayerClient().setSignedInListener(AppUtils.amazonSignedInListener);
        AppUtils.connectAmazonGames();
        AppUtils.logger.info("onServiceReady:{}", client);
        AppUtils.logger.debug("onServiceReady:{}", AppUtils.amazonGamesClient.getPlayerClient());
        AppUtils.logger.debug("onServiceReady:{}", Boolean.valueOf(AppUtils.amazonGamesClient.getPlayerClient().isSignedIn()));
    }

    @Override
    public final void onServiceNotReady(AmazonGamesStatus reason) {
        // amazonGamesClient keeps its earlier value, which may be null; the login ends failed.
        AppUtils.logger.warn("onServiceNotReady:{}", reason);
        AppUtils.loginCallback.callback(false, null);
    }
}
