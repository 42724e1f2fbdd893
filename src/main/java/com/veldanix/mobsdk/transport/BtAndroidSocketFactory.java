/*
 * Supplies Android Bluetooth sockets to the KSocketFactory base: RFCOMM client requests get a
 * BtAndroidClientKSocket for the device address and service UUID, and server requests get a
 * BtAndroidServerKSocket for the UUID.
 */
package com.veldanix.mobsdk.transport;

import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.KSocketFactory;

public class BtAndroidSocketFactory extends KSocketFactory {

    @Override
    protected KSocket createRfCommClientKSocket(String bluetoothDevice, String serviceUuid){
        return new BtAndroidClientKSocket(bluetoothDevice, serviceUuid);
    }

    @Override
    protected KSocket createRfCommServerKSocket(String myUniqueBluetoothName, String serviceUuid) {
        return new BtAndroidServerKSocket(serviceUuid);
    }



}
