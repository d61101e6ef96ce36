// Stand-in for Amazon GameCircle: hears whether the service is ready.
package com.amazon.ags.api;

public interface AmazonGamesCallback {
    void onServiceReady(AmazonGamesClient client);

    void onServiceNotReady(AmazonGamesStatus status);
}
