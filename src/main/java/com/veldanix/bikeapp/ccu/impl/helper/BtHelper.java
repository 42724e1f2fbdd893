/*
 * Holds the static Bluetooth steps shared by the RFCOMM operations. checkBluetooth turns an
 * unusable adapter state into an RrInternallException. createKsocket finds the paired device with
 * a given address and opens a BtAndroidClientKSocket for a service chosen by a TransportMap.
 * Callers run checkBluetooth first and then createKsocket.
 */
package com.veldanix.bikeapp.ccu.impl.helper;

import android.bluetooth.BluetoothDevice;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mobsdk.transport.BtAndroidClientKSocket;
import com.veldanix.mobsdk.transport.BtControl;

public class BtHelper
{
    public static void checkBluetooth() throws RrInternallException
    {
        BtControl.State btState = BtControl.getInstance().getState();
        // UNAVAILABLE maps to BLUETOOTH_NOT_SUPPORTED. Both DISABLED and TRYTOENABLE map to
        // BLUETOOTH_DISABLED, so an adapter that is still turning on also fails. Every other state
        // returns normally.
        switch (btState)
        {
            case UNAVAILABLE:
                throw new RrInternallException(CcuServiceError.BLUETOOTH_NOT_SUPPORTED,
                        CcuServiceError.BLUETOOTH_NOT_SUPPORTED.description());
            case DISABLED:
            case TRYTOENABLE:
                throw new RrInternallException(CcuServiceError.BLUETOOTH_DISABLED,
                        CcuServiceError.BLUETOOTH_DISABLED.description());
            default:
                break;
        }
    }

    public static BtAndroidClientKSocket createKsocket(String networkAddress, TransportMap transportMap) throws RrInternallException
    {
        // The search covers only paired devices, in the order getPairedDevices returns them. The
        // first device whose address equals networkAddress exactly, with case counting, is used.
        for (BluetoothDevice device : BtControl.getInstance().getPairedDevices())
        {
            if (device.getAddress().equals(networkAddress))
            {
                // uuidString() of the given TransportMap selects which RFCOMM service on the
                // device the socket connects to.
                return new BtAndroidClientKSocket(device, transportMap.uuidString());
            }
        }

        // This is reached when no paired device matches, including when the paired list is empty.
        throw new RrInternallException(CcuServiceError.DEVICE_NOT_PAIRED,
                CcuServiceError.DEVICE_NOT_PAIRED.description());
    }
}
