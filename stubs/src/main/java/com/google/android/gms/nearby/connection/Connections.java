// Stand-in for Google Nearby Connections: the connections API.
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface Connections {
    interface ConnectionRequestListener {
        void onConnectionRequest(String remoteEndpointId, String remoteDeviceId, String remoteEndpointName,
                byte[] payload);
    }

    interface EndpointDiscoveryListener {
        void onEndpointFound(String endpointId, String deviceId, String serviceId, String endpointName);

        void onEndpointLost(String endpointId);
    }

    interface MessageListener {
        void onMessageReceived(String remoteEndpointId, byte[] payload, boolean isReliable);

        void onDisconnected(String remoteEndpointId);
    }

    interface ConnectionResponseCallback {
        void onConnectionResponse(String remoteEndpointId, Status status, byte[] payload);
    }

    interface StartAdvertisingResult extends Result {
    }

    PendingResult<StartAdvertisingResult> startAdvertising(GoogleApiClient client, String name,
            AppMetadata appMetadata, long durationMillis, ConnectionRequestListener listener);

    void stopAdvertising(GoogleApiClient client);

    PendingResult<Status> startDiscovery(GoogleApiClient client, String serviceId, long durationMillis,
            EndpointDiscoveryListener listener);

    void stopDiscovery(GoogleApiClient client, String serviceId);

    PendingResult<Status> sendConnectionRequest(GoogleApiClient client, String name, String remoteEndpointId,
            byte[] payload, ConnectionResponseCallback callback, MessageListener messageListener);

    PendingResult<Status> acceptConnectionRequest(GoogleApiClient client, String remoteEndpointId, byte[] payload,
            MessageListener messageListener);

    PendingResult<Status> rejectConnectionRequest(GoogleApiClient client, String remoteEndpointId);

    void sendReliableMessage(GoogleApiClient client, String remoteEndpointId, byte[] payload);

    void stopAllEndpoints(GoogleApiClient client);
}
