// Stand-in for Google Nearby Connections: an app identifier.
package com.google.android.gms.nearby.connection;

public final class AppIdentifier {
    public AppIdentifier(String identifier) {
    }
}
