package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendedex.sdk.r.R;
import com.fendedex.server.GameServer;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Links between two players' devices: Bluetooth, Nearby and Google real-time rooms. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinksTest {
    private GameServer server;
    private Activity activity;

    /** The game's side of a link: what it was told. */
    static final class Side implements ClientConnCallback {
        final List<String> heard = new CopyOnWriteArrayList<String>();

        public void connectCallback(boolean connected) {
            heard.add("connected " + connected);
        }

        public void readCallback(byte[] data) {
            heard.add("read " + new String(data, StandardCharsets.UTF_8));
        }
    }

    @Before
    public void setUp() throws Exception {
        server = SdkTestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkTestSupport.startSdk(activity);
    }

    @After
    public void tearDown() {
        AppUtils.disAppConnect();
        AppUtils.onStop(activity);
        server.stop();
    }

    private static byte[] frame(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(4 + data.length).putInt(data.length).put(data).array();
    }

    private static String readFrame(InputStream sink) throws Exception {
        byte[] header = new byte[4];
        int got = 0;
        while (got < 4) {
            got += sink.read(header, got, 4 - got);
        }
        byte[] data = new byte[ByteBuffer.wrap(header).getInt()];
        got = 0;
        while (got < data.length) {
            got += sink.read(data, got, data.length - got);
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    private static void clickDialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private BluetoothAdapter adapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    @Test
    public void bluetoothHostAndClientCarryFramesBothWays() throws Exception {
        adapter();
        Side host = new Side();
        AppUtils.startBluethoothConnect(activity, host);
        clickDialogButton(R.id.positive_button);
        BluetoothConnectOperation op = (BluetoothConnectOperation) AppUtils.connectOp;
        BluetoothDevice other = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        ShadowBluetoothSocket hostSocket = shadowOf(((ShadowBluetoothServerSocket) shadowOf(op.serverSocket)).deviceConnected(other));
        SdkTestSupport.waitFor(() -> host.heard.contains("connected true"));
        assertTrue(AppUtils.isAppConnected());
        assertTrue(AppUtils.isConnectHost());
        hostSocket.getInputStreamFeeder().write(frame("move e2e4"));
        SdkTestSupport.waitFor(() -> host.heard.contains("read move e2e4"));
        AppUtils.writeDataToConnect("move e7e5".getBytes(StandardCharsets.UTF_8));
        assertEquals("move e7e5", readFrame(hostSocket.getOutputStreamSink()));
        AppUtils.disAppConnect();
        SdkTestSupport.waitFor(() -> host.heard.contains("connected false"));

        BluetoothDevice hostDevice = ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB");
        shadowOf(hostDevice).setName("Host phone");
        shadowOf(adapter()).setBondedDevices(Collections.singleton(hostDevice));
        Side client = new Side();
        AppUtils.startBluethoothConnect(activity, client);
        clickDialogButton(R.id.negative_button);
        SdkTestSupport.waitFor(() -> ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.flowLayout)).getChildCount() == 1);
        LinearLayout button = (LinearLayout) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.flowLayout)).getChildAt(0);
        button.getChildAt(0).performClick();
        SdkTestSupport.waitFor(() -> client.heard.contains("connected true"));
        assertFalse(AppUtils.isConnectHost());
        ShadowBluetoothSocket clientSocket = shadowOf(((BluetoothConnection) op.getChannel()).socket);
        AppUtils.writeDataToConnect("hello".getBytes(StandardCharsets.UTF_8));
        assertEquals("hello", readFrame(clientSocket.getOutputStreamSink()));
        clientSocket.getInputStreamFeeder().write(frame("hi"));
        SdkTestSupport.waitFor(() -> client.heard.contains("read hi"));
    }

    private Activity wifiDevice() {
        Activity device = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) device.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return device;
    }

    @Test
    public void nearbyHostAndClientCarryMessagesBothWays() throws Exception {
        Activity hostDevice = wifiDevice();
        Side host = new Side();
        AppUtils.startNearbyConnect(hostDevice, host);
        ShadowLooper.idleMainLooper();
        clickDialogButton(R.id.positive_button);

        Side client = new Side();
        NearbyConnectOperation other = new NearbyConnectOperation();
        other.connect(wifiDevice(), client);
        ShadowLooper.idleMainLooper();
        clickDialogButton(R.id.negative_button);
        Dialog discovery = ShadowDialog.getLatestDialog();
        SdkTestSupport.waitFor(() -> ((ViewGroup) discovery.findViewById(R.id.flowLayout)).getChildCount() == 1);
        ((LinearLayout) ((ViewGroup) discovery.findViewById(R.id.flowLayout)).getChildAt(0)).getChildAt(0).performClick();
        SdkTestSupport.waitFor(() -> host.heard.contains("connected true") && client.heard.contains("connected true"));
        assertTrue(AppUtils.isAppConnected());
        assertTrue(AppUtils.isConnectHost());
        assertFalse(other.getChannel().isReady());

        AppUtils.writeDataToConnect("ready".getBytes(StandardCharsets.UTF_8));
        other.getChannel().write("go".getBytes(StandardCharsets.UTF_8));
        SdkTestSupport.waitFor(() -> client.heard.contains("read ready") && host.heard.contains("read go"));
        AppUtils.disAppConnect();
        SdkTestSupport.waitFor(() -> host.heard.contains("connected false") && client.heard.contains("connected false"));
    }

    @Test
    public void aNearbyHostThatStopsWaitingIsToldOnce() throws Exception {
        Side host = new Side();
        AppUtils.startNearbyConnect(wifiDevice(), host);
        ShadowLooper.idleMainLooper();
        clickDialogButton(R.id.positive_button);
        clickDialogButton(R.id.right_text);
        SdkTestSupport.waitFor(() -> !host.heard.isEmpty());
        Thread.sleep(200);
        assertEquals("[connected false]", host.heard.toString());
    }

    @Test
    public void leavingAGoogleWaitingRoomOrJoiningAMissingRoomEndsTheWait() throws Exception {
        GoogleApiClient player = new GoogleApiClient.Builder(activity).addApi(Games.API).build();
        player.connect();
        ShadowLooper.idleMainLooper();
        Side side = new Side();
        GoogleRoomClient rooms = new GoogleRoomClient();
        rooms.connect(activity, side, player);
        clickDialogButton(R.id.fendedex_iselect);
        Dialog progress = ShadowDialog.getLatestDialog();
        rooms.onActivityResult(activity, 10000, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                Games.EXTRA_PLAYER_IDS, new ArrayList<String>(Collections.singletonList("friend"))));
        ShadowLooper.idleMainLooper();
        rooms.onActivityResult(activity, 10002, Activity.RESULT_CANCELED, null);
        assertEquals("connected false", side.heard.get(0));
        assertFalse(progress.isShowing());
        ShadowLooper.idleMainLooper();

        side.heard.clear();
        rooms.connect(activity, side, player);
        clickDialogButton(R.id.fendedex_inbox);
        Dialog joining = ShadowDialog.getLatestDialog();
        Invitation gone = new Invitation() {
            public String getInvitationId() {
                return "no-such-room";
            }

            public int describeContents() {
                return 0;
            }

            public void writeToParcel(Parcel out, int flags) {
            }
        };
        rooms.onActivityResult(activity, 10001, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, gone));
        SdkTestSupport.waitFor(() -> !side.heard.isEmpty());
        assertEquals("[connected false]", side.heard.toString());
        assertFalse(joining.isShowing());
    }

    @Test
    public void aGoogleRoomLinksTwoPlayersAndCarriesMessagesBothWays() throws Exception {
        Side first = new Side();
        AppUtils.startGoogleRtConnect(activity, first);
        SdkTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GoogleRoomClient.RoomChoiceDialog);
        clickDialogButton(R.id.fendedex_sqg);

        Activity otherDevice = Robolectric.buildActivity(Activity.class).setup().get();
        GoogleApiClient otherPlayer = new GoogleApiClient.Builder(otherDevice).addApi(Games.API).build();
        otherPlayer.connect();
        ShadowLooper.idleMainLooper();
        Side second = new Side();
        GoogleRoomClient other = new GoogleRoomClient();
        other.connect(otherDevice, second, otherPlayer);
        clickDialogButton(R.id.fendedex_sqg);
        SdkTestSupport.waitFor(() -> shadowOf(activity).getNextStartedActivityForResult() != null
                && shadowOf(otherDevice).getNextStartedActivityForResult() != null);

        AppUtils.onActivityResult(activity, 10002, Activity.RESULT_OK, null);
        other.onActivityResult(otherDevice, 10002, Activity.RESULT_OK, null);
        assertEquals("[connected true]", first.heard.toString());
        assertEquals("[connected true]", second.heard.toString());
        assertTrue(AppUtils.isConnectHost());
        assertFalse(other.getChannel().isReady());

        AppUtils.writeDataToConnect("ping".getBytes(StandardCharsets.UTF_8));
        other.getChannel().write("pong".getBytes(StandardCharsets.UTF_8));
        SdkTestSupport.waitFor(() -> second.heard.contains("read ping") && first.heard.contains("read pong"));
        List<String> sent = new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
            sent.add("read m" + i);
            AppUtils.writeDataToConnect(("m" + i).getBytes(StandardCharsets.UTF_8));
        }
        SdkTestSupport.waitFor(() -> second.heard.size() == 32);
        assertEquals(sent, second.heard.subList(2, 32));
        AppUtils.disAppConnect();
        SdkTestSupport.waitFor(() -> first.heard.contains("connected false"));
    }
}
