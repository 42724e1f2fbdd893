package com.veldanix.mobsdk.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.LinkingListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * KSocket over an Android RFCOMM (Bluetooth classic) connection to a service UUID of a device.
 */
public abstract class BtAndroidKSocket extends KSocket {
    private final BluetoothDevice device;
    private final String serviceUuid;
    protected BluetoothSocket socket;

    protected BtAndroidKSocket(BluetoothDevice device, String serviceUuid) {
        this.device = device;
        this.serviceUuid = serviceUuid;
    }

    protected BtAndroidKSocket(String address, String serviceUuid) {
        this(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), serviceUuid);
    }

    protected void connect(LinkingListener linkingListener) throws IOException {
        linkingListener.linking();
        socket = device.createRfcommSocketToServiceRecord(UUID.fromString(serviceUuid));
        socket.connect();
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
    }

    @Override
    public String toString() {
        return "rfcomm:" + device.getAddress() + "/" + serviceUuid;
    }
}
