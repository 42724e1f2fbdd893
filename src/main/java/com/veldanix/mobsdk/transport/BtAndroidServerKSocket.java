package com.veldanix.mobsdk.transport;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.LinkingListener;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Server side KSocket: listens on an RFCOMM service UUID and accepts one connection.
 */
public class BtAndroidServerKSocket extends KSocket {
    private final String serviceUuid;
    private BluetoothSocket socket;

    public BtAndroidServerKSocket(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    @Override
    public void establishConnection(LinkingListener listener) throws IOException {
        BluetoothServerSocket server = BluetoothAdapter.getDefaultAdapter()
                .listenUsingRfcommWithServiceRecord(serviceUuid, UUID.fromString(serviceUuid));
        listener.linking();
        try {
            socket = server.accept();
        } finally {
            server.close();
        }
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    @Override
    public void close() throws IOException {
        if (socket != null) socket.close();
    }

    @Override
    public String toString() {
        return "rfcomm-server:" + serviceUuid;
    }
}
