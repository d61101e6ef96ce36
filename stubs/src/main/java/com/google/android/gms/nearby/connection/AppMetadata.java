// Stand-in for Google Nearby Connections: the apps an advertiser names.
package com.google.android.gms.nearby.connection;

import java.util.List;

public final class AppMetadata {
    public AppMetadata(List<AppIdentifier> identifiers) {
    }
}
