/*
 * Client-side Bluetooth socket built from either a BluetoothDevice or an address string; it opens
 * its link by delegating to the base class connect, which may throw IOException.
 */
package com.veldanix.mobsdk.transport;

import android.bluetooth.BluetoothDevice;

import com.veldanix.kmrc.io.ksocket.LinkingListener;

import java.io.IOException;

public class BtAndroidClientKSocket extends BtAndroidKSocket{
    public BtAndroidClientKSocket(BluetoothDevice btDevice, String serviceUuid) {
        super(btDevice, serviceUuid);
    }

    public BtAndroidClientKSocket(String address, String serviceUuid) {
        super(address, serviceUuid);
    }



    @Override
    public void establishConnection(LinkingListener linkingListener) throws IOException {

        super.connect(linkingListener);


    }
}
