/*
 * Sets up a one-to-one link between two devices over Nearby Connections and offers it as a
 * DataChannel. connect checks WiFi, then builds or connects the GoogleApiClient; once it is
 * connected, a dialog lets the user either advertise and wait in WaitingDialog for
 * onConnectionRequest, or discover and pick an endpoint in NearbyDiscoveryDialog, which calls
 * connectTo. Both paths store remoteEndpointId, set connected and report through onConnectFinished
 * to the ClientConnCallback on the AppUtils executor. The channel sends reliable messages to
 * remoteEndpointId, incoming messages go to callback.readCallback, and a disconnect or failure
 * clears the shared state and tells the callback false.
 */
package com.fendedex.model;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendedex.sdk.r.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AppIdentifier;
import com.google.android.gms.nearby.connection.AppMetadata;
import com.google.android.gms.nearby.connection.Connections;
import com.google.android.gms.nearby.connection.Connections.ConnectionRequestListener;
import com.google.android.gms.nearby.connection.Connections.EndpointDiscoveryListener;
import com.google.android.gms.nearby.connection.Connections.MessageListener;
import com.google.android.gms.nearby.connection.ConnectionsStatusCodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 通过 Nearby Connections 连接两台设备：一端广播作为主机，另一端发现并连接
class NearbyConnectOperation implements ChannelProvider,
		ConnectionCallbacks, OnConnectionFailedListener,
		ConnectionRequestListener, EndpointDiscoveryListener, MessageListener {
	static final Logger logger = LoggerFactory
			.getLogger(NearbyConnectOperation.class);

	/**
	 * Maps endpoint id to endpoint name in the order found during discovery; onEndpointFound fills
	 * it, onEndpointLost trims it, and the discovery dialog reads a copy. Each connect call
	 * creates a new map, so it is null before the first one.
	 */
	private LinkedHashMap<String, String> discoveredEndpoints;
	/**
	 * Set true only on the advertising side after it accepts a request; connectTo sets it false,
	 * and reset and onDisconnected clear it.
	 */
	boolean isHost = false;
	boolean connected = false;
	/**
	 * Endpoint the channel writes to; it is set only when a connection succeeds and is null
	 * otherwise, which makes write drop data.
	 */
	String remoteEndpointId;
	/**
	 * Built once on the first connect and reused; close and onDisconnected disconnect it, and a
	 * later connect calls connect on it again.
	 */
	GoogleApiClient googleApiClient;
	ClientConnCallback callback;
	Activity activity;
	NearbyDiscoveryDialog discoveryDialog;
	WaitingDialog waitingDialog;

	// 让用户选择创建主机（广播）还是连接主机（发现）
	private void showModeDialog(Activity activity) {
		final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
		TextView cancel = (TextView) confirmDialog.findViewById(R.id.right_text);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirmDialog.cancel();
				// Cancelling the choice ends the whole attempt as a failure, so reset runs and the
				// callback is told false.
				NearbyConnectOperation.this.onConnectFinished(false);
			}
		});
		confirmDialog.setTitle(R.string.nearby_connection);
		confirmDialog.setMessage(R.string.bluetooth_option);
		confirmDialog.setPositiveButton(R.string.client_create_host,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						logger.debug("startAdvertising");
						// Advertising is tagged with this app's package name through AppMetadata.
						List<AppIdentifier> appIdentifierList = new ArrayList<AppIdentifier>();
						appIdentifierList.add(new AppIdentifier(NearbyConnectOperation.this.activity
								.getApplication().getPackageName()));
						AppMetadata appMetadata = new AppMetadata(
								appIdentifierList);
						// null name -> defaults to device name
						long NO_TIMEOUT = 30000L;
						Nearby.Connections
								.startAdvertising(googleApiClient, null,
										appMetadata, NO_TIMEOUT,
										NearbyConnectOperation.this)
								.setResultCallback(
										new ResultCallback<Connections.StartAdvertisingResult>() {
											@Override
											public void onResult(
													Connections.StartAdvertisingResult result) {
												logger.debug(
														"startAdvertising:onResult:{}",
														result);
												if (result.getStatus()
														.isSuccess()) {
													logger.debug("startAdvertising:onResult: SUCCESS");
													waitingDialog = new WaitingDialog(
															NearbyConnectOperation.this,
															NearbyConnectOperation.this.activity);
													// The host now waits; the link completes only in
													// onConnectionRequest, which cancels this dialog.
													waitingDialog.show();
												} else {
													logger.debug("startAdvertising:onResult: FAILURE ");
													int statusCode = result
															.getStatus()
															.getStatusCode();
													// If advertising is already running, only a log line
													// is written: no failure is reported and no new
													// waiting dialog appears.
													if (statusCode == ConnectionsStatusCodes.STATUS_ALREADY_ADVERTISING) {
														logger.debug("STATUS_ALREADY_ADVERTISING");
													} else {
														NearbyConnectOperation.this
																.onConnectFinished(false);
													}
												}
											}
										});
					}
				});
		confirmDialog.setNegativeButton(R.string.client_connect_host,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// start finding all devices around me
						String appId = NearbyConnectOperation.this.activity
								.getString(R.string.google_play_services_app_id);
						logger.debug("startDiscovery:{}", appId);
						long NO_TIMEOUT = 30000L;
						Nearby.Connections
								.startDiscovery(googleApiClient, appId,
										NO_TIMEOUT,
										NearbyConnectOperation.this)
								.setResultCallback(
										new ResultCallback<Status>() {
											@Override
											public void onResult(Status status) {
												if (status.isSuccess()) {
													logger.info("startDiscovery:onResult: SUCCESS");
													discoveryDialog = new NearbyDiscoveryDialog(
															NearbyConnectOperation.this.activity,
															NearbyConnectOperation.this);
													// The dialog polls getDiscoveredEndpoints every
													// second, and a tap on an entry calls connectTo.
													discoveryDialog.show();
												} else {
													logger.info("startDiscovery:onResult: FAILURE");
													int statusCode = status
															.getStatusCode();
													if (statusCode == ConnectionsStatusCodes.STATUS_ALREADY_DISCOVERING) {
														logger.info("STATUS_ALREADY_DISCOVERING");
													} else {
														NearbyConnectOperation.this
																.onConnectFinished(false);
													}
												}

											}
										});
					}
				});
		confirmDialog.show();
	}

	/**
	 * Returned by getChannel; it reads the outer fields on each call, so it always follows the
	 * current connection state.
	 */
	private DataChannel transport = new DataChannel() {

		@Override
		public void write(byte[] b) {
			// With no client, no peer or no data, the write is only logged and dropped; nothing is
			// queued for later.
			if (googleApiClient == null || remoteEndpointId == null || b == null) {
				logger.debug("mGoogleApiClient:{} other:{} b:{}",
						googleApiClient, remoteEndpointId, b);
				return;
			}

			logger.debug("send data ok: {} {} {}", googleApiClient,
					remoteEndpointId, b);
			String senderId = remoteEndpointId;
			Nearby.Connections
			.sendReliableMessage(googleApiClient, senderId, b);
		}

		@Override
		public boolean isReady() {
			return isHost;
		}

		@Override
		public boolean isConnected() {
			return connected;
		}

		@Override
		public void close() {
			// Closing before a peer is set does nothing; otherwise the whole client disconnects
			// and reset tells the callback false.
			if (googleApiClient != null && remoteEndpointId != null) {
				googleApiClient.disconnect();
				reset();
			}

		}
	};
	@Override
	public final void connect(Activity activity, ClientConnCallback callback,
			Object... params) {
		logger.info("NearbyOp startAppConnect.......");
		// Each call starts from a clean state: a new endpoint map, the given activity and
		// callback, no peer, not host, not connected.
		this.discoveredEndpoints = new LinkedHashMap<>();
		this.activity = activity;
		this.callback = callback;
		this.remoteEndpointId = null;
		this.isHost = false;
		this.connected = false;

		ConnectivityManager cm = (ConnectivityManager) this.activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the WiFi network is checked; if it is neither connected nor connecting, the attempt
		// fails at once.
		NetworkInfo activeNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean nearbyConnected = activeNetwork != null
				&& activeNetwork.isConnectedOrConnecting();

		if (!nearbyConnected) {
			logger.debug("startAdvertising: not connected to WiFi network.");
			onConnectFinished(false);
		}else{
			if (googleApiClient == null) {
				googleApiClient = new GoogleApiClient.Builder(activity)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Nearby.CONNECTIONS_API)
				.build();
			}
			// An already-connected client goes straight to the mode dialog; otherwise onConnected
			// shows it once connect succeeds, and a connect already in progress is left to finish.
			if (googleApiClient.isConnected()) {
				showModeDialog(activity);
			} else if (googleApiClient.isConnecting()) {
				logger.debug("google is connecting");
			} else
				googleApiClient.connect();
		}

	}
	/**
	 * Runs on the executor, so the fields change some time after reset returns. The callback is
	 * told false and then dropped, so later results reach no one until connect sets a new
	 * callback.
	 */
	protected final void reset() {
		AppUtils.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				connected = false;
				isHost = false;
				if (callback != null) {
					callback.connectCallback(false);
				}
				callback = null;
				remoteEndpointId = null;
			}
		});

	}
	/**
	 * Discovery side: sends a request to the chosen endpoint with a null name and no payload, and
	 * registers this object as the link's MessageListener. On success that endpoint becomes the
	 * peer as a non-host, the discovery dialog closes and success is reported; any other status
	 * reports failure.
	 */
	protected final void connectTo(String endpointId, String endpointName) {
		logger.debug("connectTo:{}:{}", endpointId, endpointName);
		byte[] payload = null;
		Nearby.Connections.sendConnectionRequest(googleApiClient, null,
				endpointId, payload,
				new Connections.ConnectionResponseCallback() {
					@Override
					public void onConnectionResponse(String remoteEndpointId,
							Status status, byte[] bytes) {
						logger.debug("connect status:{}", status);
						if (status.isSuccess()) {
							NearbyConnectOperation.this.remoteEndpointId = remoteEndpointId;
							connected = true;
							isHost = false;
							discoveryDialog.cancel();
							onConnectFinished(true);
						} else {
							onConnectFinished(false);
						}
					}
				}, NearbyConnectOperation.this);
	}

	/**
	 * Both outcomes are delivered on the executor; on failure reset schedules a second task, and
	 * the callback runs from that second task.
	 */
	protected final void onConnectFinished(final boolean result) {
		AppUtils.getExecutor().execute(new Runnable() {
			@Override
			public void run() {
				// A failure is told once, by reset.
				if (!result) {
					reset();
				} else if (callback != null) {
					callback.connectCallback(true);
				}
			}
		});

	}
	@Override
	public final DataChannel getChannel() {
		return transport;
	}
	/**
	 * Uses the same app-id resource that discovery used; any exception from the call is logged and
	 * not rethrown.
	 */
	protected final void stopDiscovery() {
		String appId = activity
				.getString(R.string.google_play_services_app_id);
		try {
			Nearby.Connections.stopDiscovery(googleApiClient, appId);
		} catch (Exception e) {
			logger.warn("Exception",e);
		}
	}
	/**
	 * Returns a copy so the dialog iterates its own snapshot, in discovery order, rather than the
	 * live map.
	 */
	protected final Map<String, String> getDiscoveredEndpoints() {
		return new LinkedHashMap<>(discoveredEndpoints);
	}

	@Override
	public void onConnected(Bundle bundle) {
		showModeDialog(activity);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		logger.debug("onConnectionFailed() called, result: {}", connectionResult);
		// A failed client connection ends the attempt with false.
		onConnectFinished(false);
	}

	@Override
	public void onConnectionRequest(final String remoteEndpointId,
			final String remoteDeviceId, String remoteEndpointName,
			byte[] payload) {
		// Host side accepts only one peer; any request that arrives while connected is rejected.
		if (connected) {
			Nearby.Connections.rejectConnectionRequest(googleApiClient,
					remoteEndpointId);
		} else {
			// Accepting sends the requester's payload back and registers this object for messages;
			// on success the requester becomes the peer with isHost true and the waiting dialog
			// closes.
			Nearby.Connections
			.acceptConnectionRequest(googleApiClient,
					remoteEndpointId, payload,
					NearbyConnectOperation.this).setResultCallback(
							new ResultCallback<Status>() {
								@Override
								public void onResult(Status status) {
									logger.info("connect status:{}",status);
									if (status.isSuccess()) {
										waitingDialog.cancel();
										logger.debug("connect success");
										NearbyConnectOperation.this.remoteEndpointId = remoteEndpointId;
										connected = true;
										isHost = true;
										onConnectFinished(true);
									} else {
										logger.info("status fail:{}",status);
										onConnectFinished(false);
									}
								}
							});
		}
	}

	@Override
	public void onConnectionSuspended(int cause) {
		logger.info("onConnectionSuspended:{}", cause);
		// 重连
		googleApiClient.reconnect();
	}

	@Override
	public void onDisconnected(String remoteEndpointId) {
		try {
			// Stops all endpoints first and logs any exception; then clears the state like reset,
			// but directly on the calling thread, and also disconnects the client.
			Nearby.Connections.stopAllEndpoints(googleApiClient);
		} catch (Exception e) {
			logger.warn("Exception",e);
		}

		logger.info("onDisconnected:{}", remoteEndpointId);
		this.connected = false;
		this.isHost = false;
		if (callback != null) {
			callback.connectCallback(false);
		}
		googleApiClient.disconnect();
		callback = null;
		this.remoteEndpointId = null;
	}

	@Override
	public void onEndpointFound(String endpointId, String deviceId,
			String serviceId, String endpointName) {
		logger.debug(
				"onEndpointFound endpointId:{} deviceId:{} serviceId:{} endpointName:{}",
				endpointId, deviceId, serviceId, endpointName);
		// A repeated endpoint id replaces the stored name and keeps its first position in the map.
		discoveredEndpoints.put(endpointId, endpointName);
	}

	@Override
	public void onEndpointLost(String endpointId) {
		logger.debug("onEndpointLost endpointId:{}", endpointId);
		discoveredEndpoints.remove(endpointId);
	}

	@Override
	public void onMessageReceived(String remoteEndpointId, byte[] payload,
			boolean isReliable) {
		// Payloads from any endpoint go to the callback unchanged; once the callback is cleared,
		// they are dropped.
		if (callback != null) {
			callback.readCallback(payload);
		}
	}
}
