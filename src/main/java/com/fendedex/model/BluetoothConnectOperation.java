package com.fendedex.model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fendedex.sdk.r.R;

import java.io.IOException;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A link to another player's device over Bluetooth. The player chooses to host (listen for the
 * other device) or to join (search for it in BluetoothSearchDialog); either way the socket becomes
 * a BluetoothConnection, and the game hears the outcome and each message through its
 * ClientConnCallback.
 */
class BluetoothConnectOperation implements ChannelProvider {
    static final Logger logger = LoggerFactory.getLogger(BluetoothConnectOperation.class);
    static final UUID SERVICE_UUID = UUID.fromString("7a9c3b55-78e9-4a8f-8d2b-5f3c1e0b6d41");
    static final UUID INSECURE_SERVICE_UUID = UUID.fromString("8b0d4c66-89fa-4b90-9e3c-6a4d2f1c7e52");

    private ClientConnCallback callback;
    private ArgCallback<Boolean> socketCallback;
    private BluetoothConnection connection;
    BluetoothServerSocket serverSocket;
    private ProgressDialog waitingDialog;
    private boolean answered;

    @Override
    public DataChannel getChannel() {
        return connection;
    }

    @Override
    public void connect(final Activity activity, ClientConnCallback callback, Object... params) {
        this.callback = callback;
        this.answered = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            Toast.makeText(activity, R.string.bluetooth_not_dis_able, Toast.LENGTH_LONG).show();
            answer(false);
            return;
        }
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        TextView cancel = (TextView) dialog.findViewById(R.id.right_text);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finishConnect(false, true);
            }
        });
        dialog.setTitle(R.string.bluetooth_connection);
        dialog.setMessage(R.string.bluetooth_option);
        dialog.setPositiveButton(R.string.client_create_host, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host(activity);
            }
        });
        dialog.setNegativeButton(R.string.client_connect_host, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothDeviceManager.getInstance(activity).startDiscovery();
                BluetoothSearchDialog search = new BluetoothSearchDialog(activity, BluetoothConnectOperation.this);
                search.setOwnerActivity(activity);
                search.show();
            }
        });
        dialog.show();
    }

    /** Listens for the other device and takes the first that connects. */
    private void host(final Activity activity) {
        try {
            serverSocket = BluetoothAdapter.getDefaultAdapter().listenUsingInsecureRfcommWithServiceRecord(
                    activity.getPackageName(), INSECURE_SERVICE_UUID);
        } catch (IOException e) {
            logger.warn("Exception", e);
            finishConnect(false, false);
            return;
        }
        waitingDialog = new ProgressDialog(activity);
        waitingDialog.setMessage(activity.getString(R.string.client_waiting_connect));
        waitingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                finishConnect(false, true);
            }
        });
        waitingDialog.show();
        final BluetoothServerSocket listening = serverSocket;
        AppUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothSocket socket = listening.accept();
                    closeServer();
                    connectSocket(socket, true, new ArgCallback<Boolean>() {
                        @Override
                        public void callback(Boolean connected) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    waitingDialog.dismiss();
                                }
                            });
                        }
                    });
                } catch (IOException e) {
                    logger.warn("Exception", e);
                    finishConnect(false, false);
                }
            }
        });
    }

    private void closeServer() {
        BluetoothServerSocket server = serverSocket;
        serverSocket = null;
        if (server != null) {
            try {
                server.close();
            } catch (IOException e) {
                logger.warn("Exception", e);
            }
        }
    }

    /** Makes a connected socket the link; the outcome comes with onConnectionChanged. */
    final void connectSocket(BluetoothSocket socket, boolean host, ArgCallback<Boolean> socketCallback) {
        this.socketCallback = socketCallback;
        connection = new BluetoothConnection(socket, this, host);
        connection.startReading();
    }

    /** Tells the game once whether the link was made. */
    private synchronized void answer(boolean connected) {
        if (answered) {
            return;
        }
        answered = true;
        if (socketCallback != null) {
            socketCallback.callback(connected);
            socketCallback = null;
        }
        if (callback != null) {
            callback.connectCallback(connected);
        }
    }

    /** Ends the attempt without a link: the player went back, or listening failed. */
    final void finishConnect(boolean connected, boolean aborted) {
        logger.info("bluetooth finish connect:{} aborted:{}", connected, aborted);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
        closeServer();
        answer(connected);
    }

    final void onConnectionChanged(boolean connected, boolean hadSocket) {
        logger.info("bluetooth connection:{} socket:{}", connected, hadSocket);
        if (!connected) {
            connection = null;
        }
        answer(connected);
    }

    final void onDataReceived(final byte[] data) {
        final ClientConnCallback target = callback;
        if (target != null) {
            AppUtils.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    target.readCallback(data);
                }
            });
        }
    }

    /** The link closed (it may be told twice); the game hears that it is gone. */
    final synchronized void onClosed() {
        if (connection != null) {
            connection = null;
            if (callback != null) {
                callback.connectCallback(false);
            }
        }
    }
}
