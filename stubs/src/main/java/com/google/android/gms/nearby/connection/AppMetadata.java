// Stand-in for Google Nearby Connections: the apps an advertiser names.
package com.google.android.gms.nearby.connection;

import java.util.List;

public final class AppMetadata {
    private final List<AppIdentifier> identifiers;

    public AppMetadata(List<AppIdentifier> identifiers) {
        this.identifiers = identifiers;
    }
}
