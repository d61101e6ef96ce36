// Stand-in for Amazon GameCircle: why the service is not ready.
package com.amazon.ags.api;

public enum AmazonGamesStatus {
    INITIALIZING, SERVICE_CONNECTED, SERVICE_DISCONNECTED, SERVICE_NOT_OPTED_IN, CANNOT_AUTHORIZE, NOT_AUTHORIZED
}
