package com.fendedex.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the Bluetooth devices around: the paired ones and those a discovery finds, by address
 * in the order found. There is none without a Bluetooth adapter.
 */
final class BluetoothDeviceManager extends BroadcastReceiver {
    private static BluetoothDeviceManager instance;

    final Map<String, BluetoothDevice> devices = new LinkedHashMap<String, BluetoothDevice>();

    static synchronized void init(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (instance == null && adapter != null) {
            instance = new BluetoothDeviceManager();
            context.getApplicationContext().registerReceiver(instance,
                    new IntentFilter(BluetoothDevice.ACTION_FOUND));
        }
    }

    static synchronized BluetoothDeviceManager getInstance(Context context) {
        init(context);
        return instance;
    }

    /** Starts a new search: the paired devices first, then those found. */
    synchronized void startDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        devices.clear();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            devices.put(device.getAddress(), device);
        }
        adapter.cancelDiscovery();
        adapter.startDiscovery();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null) {
            synchronized (this) {
                devices.put(device.getAddress(), device);
            }
        }
    }
}
