// Stand-in for Google Nearby Connections: an in-memory medium that pairs the clients of this
// process. An advertiser is found under the service id of the app's manifest; requests, accepts
// and messages reach the other side on the main thread.
package com.google.android.gms.nearby;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.AppMetadata;
import com.google.android.gms.nearby.connection.Connections;
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Nearby {
    public static final Api CONNECTIONS_API = new Api("Nearby.CONNECTIONS_API");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final class Endpoint {
        final String id;
        String serviceId;
        Connections.ConnectionRequestListener advertising;
        Connections.EndpointDiscoveryListener discovering;
        final Map<String, Connections.MessageListener> links = new LinkedHashMap<String, Connections.MessageListener>();
        final Map<String, Object[]> requests = new LinkedHashMap<String, Object[]>();

        Endpoint(String id) {
            this.id = id;
        }
    }

    private static final Map<GoogleApiClient, Endpoint> ENDPOINTS = new IdentityHashMap<GoogleApiClient, Endpoint>();

    private static Endpoint endpoint(GoogleApiClient client) {
        Endpoint e = ENDPOINTS.get(client);
        if (e == null) {
            e = new Endpoint("endpoint" + (ENDPOINTS.size() + 1));
            ENDPOINTS.put(client, e);
        }
        return e;
    }

    private static Endpoint byId(String id) {
        for (Endpoint e : ENDPOINTS.values()) {
            if (e.id.equals(id)) {
                return e;
            }
        }
        return null;
    }

    private static String manifestServiceId(Context context) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("com.google.android.gms.nearby.connection.SERVICE_ID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static void post(Runnable r) {
        MAIN.post(r);
    }

    public static final Connections Connections = new Connections() {
        public synchronized PendingResult<StartAdvertisingResult> startAdvertising(GoogleApiClient client,
                final String name, AppMetadata appMetadata, long durationMillis, ConnectionRequestListener listener) {
            final Endpoint me = endpoint(client);
            final Status status = new Status(me.advertising != null ? ConnectionsStatusCodes.STATUS_ALREADY_ADVERTISING
                    : client.isConnected() ? ConnectionsStatusCodes.STATUS_OK : ConnectionsStatusCodes.STATUS_ERROR);
            if (status.isSuccess()) {
                me.advertising = listener;
                me.serviceId = manifestServiceId(client.getContext());
                for (final Endpoint other : ENDPOINTS.values()) {
                    if (other.discovering != null && other.serviceId != null && other.serviceId.equals(me.serviceId)) {
                        final EndpointDiscoveryListener l = other.discovering;
                        post(new Runnable() {
                            public void run() {
                                l.onEndpointFound(me.id, me.id, me.serviceId, name == null ? me.id : name);
                            }
                        });
                    }
                }
            }
            return new PendingResult<StartAdvertisingResult>(new StartAdvertisingResult() {
                public Status getStatus() { return status; }
            });
        }

        public synchronized void stopAdvertising(GoogleApiClient client) {
            endpoint(client).advertising = null;
        }

        public synchronized PendingResult<Status> startDiscovery(GoogleApiClient client, String serviceId,
                long durationMillis, final EndpointDiscoveryListener listener) {
            Endpoint me = endpoint(client);
            Status status = new Status(me.discovering != null ? ConnectionsStatusCodes.STATUS_ALREADY_DISCOVERING
                    : client.isConnected() ? ConnectionsStatusCodes.STATUS_OK : ConnectionsStatusCodes.STATUS_ERROR);
            if (status.isSuccess()) {
                me.discovering = listener;
                me.serviceId = serviceId;
                for (final Endpoint other : ENDPOINTS.values()) {
                    if (other != me && other.advertising != null && serviceId.equals(other.serviceId)) {
                        post(new Runnable() {
                            public void run() {
                                listener.onEndpointFound(other.id, other.id, other.serviceId, other.id);
                            }
                        });
                    }
                }
            }
            return new PendingResult<Status>(status);
        }

        public synchronized void stopDiscovery(GoogleApiClient client, String serviceId) {
            endpoint(client).discovering = null;
        }

        public synchronized PendingResult<Status> sendConnectionRequest(GoogleApiClient client, String name,
                String remoteEndpointId, final byte[] payload, ConnectionResponseCallback callback,
                MessageListener messageListener) {
            final Endpoint me = endpoint(client);
            final Endpoint other = byId(remoteEndpointId);
            if (other == null || other.advertising == null) {
                return new PendingResult<Status>(new Status(ConnectionsStatusCodes.STATUS_ERROR));
            }
            me.requests.put(other.id, new Object[] {callback, messageListener});
            final ConnectionRequestListener l = other.advertising;
            final String myName = name == null ? me.id : name;
            post(new Runnable() {
                public void run() {
                    l.onConnectionRequest(me.id, me.id, myName, payload);
                }
            });
            return new PendingResult<Status>(Status.SUCCESS);
        }

        private void answer(GoogleApiClient client, String remoteEndpointId, final byte[] payload,
                MessageListener listener) {
            final Endpoint me = endpoint(client);
            Endpoint other = byId(remoteEndpointId);
            final Object[] request = other == null ? null : other.requests.remove(me.id);
            if (request == null) {
                return;
            }
            final Status status = new Status(listener != null ? ConnectionsStatusCodes.STATUS_OK
                    : ConnectionsStatusCodes.STATUS_CONNECTION_REJECTED);
            if (listener != null) {
                me.links.put(other.id, listener);
                other.links.put(me.id, (MessageListener) request[1]);
            }
            post(new Runnable() {
                public void run() {
                    ((ConnectionResponseCallback) request[0]).onConnectionResponse(me.id, status, payload);
                }
            });
        }

        public synchronized PendingResult<Status> acceptConnectionRequest(GoogleApiClient client,
                String remoteEndpointId, byte[] payload, MessageListener messageListener) {
            boolean known = byId(remoteEndpointId) != null;
            answer(client, remoteEndpointId, payload, messageListener);
            return new PendingResult<Status>(known ? Status.SUCCESS
                    : new Status(ConnectionsStatusCodes.STATUS_NOT_CONNECTED_TO_ENDPOINT));
        }

        public synchronized PendingResult<Status> rejectConnectionRequest(GoogleApiClient client,
                String remoteEndpointId) {
            answer(client, remoteEndpointId, null, null);
            return new PendingResult<Status>(Status.SUCCESS);
        }

        public synchronized void sendReliableMessage(GoogleApiClient client, String remoteEndpointId,
                final byte[] payload) {
            final Endpoint me = endpoint(client);
            Endpoint other = byId(remoteEndpointId);
            final MessageListener l = other == null ? null : other.links.get(me.id);
            if (l != null) {
                final byte[] copy = payload.clone();
                post(new Runnable() {
                    public void run() {
                        l.onMessageReceived(me.id, copy, true);
                    }
                });
            }
        }

        public synchronized void stopAllEndpoints(GoogleApiClient client) {
            final Endpoint me = endpoint(client);
            for (Map.Entry<String, MessageListener> link : me.links.entrySet()) {
                Endpoint other = byId(link.getKey());
                final MessageListener l = other == null ? null : other.links.remove(me.id);
                if (l != null) {
                    post(new Runnable() {
                        public void run() {
                            l.onDisconnected(me.id);
                        }
                    });
                }
            }
            me.links.clear();
            me.advertising = null;
            me.discovering = null;
        }
    };

    /** A client that disconnects ends its connections: each other endpoint hears onDisconnected. */
    public static void disconnected(GoogleApiClient client) {
        synchronized (Connections) {
            if (ENDPOINTS.containsKey(client)) {
                Connections.stopAllEndpoints(client);
            }
        }
    }

    private Nearby() {
    }
}
