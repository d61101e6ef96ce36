// Stand-in for Google Nearby Connections: an app identifier.
package com.google.android.gms.nearby.connection;

public final class AppIdentifier {
    private final String identifier;

    public AppIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
