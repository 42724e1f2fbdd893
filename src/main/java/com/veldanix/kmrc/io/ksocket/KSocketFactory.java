package com.veldanix.kmrc.io.ksocket;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ConnectiveEndpointListener;
import com.veldanix.kmrc.io.ServerListener;
import com.veldanix.kmrc.io.ksocket.tcp.TcpClientKSocket;
import com.veldanix.kmrc.io.ksocket.tcp.TcpServerKSocket;

import java.io.IOException;

/**
 * Creates the KSocket for an endpoint: TCP on the TransportMap port, RFCOMM on its service UUID
 * through the overridable methods (no Bluetooth stack on the desktop).
 */
public class KSocketFactory {

    public KSocket create(ConnectiveEndpointListener listener, KTransportProtocol protocol,
                          TransportMap transportMap, String address) throws IOException {
        if (!(listener instanceof ServerListener)) {
            return createClientKsocket(protocol, transportMap, address);
        }
        switch (protocol) {
            case TCP:
                return new TcpServerKSocket(address, transportMap.port());
            case RFCOMM:
                return createRfCommServerKSocket(address, transportMap.uuidString());
            default:
                throw new IOException("KSocketFactory.create(): unsupported transport protocol " + protocol);
        }
    }

    public KSocket createClientKsocket(KTransportProtocol protocol, TransportMap transportMap, String host) throws IOException {
        switch (protocol) {
            case TCP:
                return new TcpClientKSocket(host, transportMap.port());
            case RFCOMM:
                return createRfCommClientKSocket(host, transportMap.uuidString());
            default:
                throw new IOException("KSocketFactory.create(): unsupported transport protocol " + protocol);
        }
    }

    protected KSocket createRfCommClientKSocket(String bluetoothDevice, String serviceUuid) throws IOException {
        throw new IOException("RFCOMM is not available on this platform");
    }

    protected KSocket createRfCommServerKSocket(String myUniqueBluetoothName, String serviceUuid) throws IOException {
        throw new IOException("RFCOMM is not available on this platform");
    }
}
