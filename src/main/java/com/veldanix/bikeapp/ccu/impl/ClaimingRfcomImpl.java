/*
 * Claims a vehicle over Bluetooth RFCOMM. claim() emits STARTED and then checks Bluetooth, the
 * bike model's WiFi-config support and its Bluetooth device name. It collects paired devices with
 * that name, drops those already registered and asks BtControl which of the rest accept an RFCOMM
 * connection on the CCUWIFICONFIG UUID. The answer comes back asynchronously in onResult, which
 * claims only when exactly one device is connectable, so the caller sees either one error() or the
 * base class's claim flow after STARTED.
 */
package com.veldanix.bikeapp.ccu.impl;

import android.bluetooth.BluetoothDevice;

import com.veldanix.bikeapp.ccu.CcuServicesAndroid;
import com.veldanix.bikeapp.ccu.impl.helper.BtHelper;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.CcuServiceError;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.impl.ClaimingImpl;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mobsdk.transport.BtAndroidClientKSocket;
import com.veldanix.mobsdk.transport.BtControl;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClaimingRfcomImpl extends ClaimingImpl implements BtControl.RfcommConnectableListener {
    public ClaimingRfcomImpl(BikeModel bikeModel, String desiredPassword) throws RrInternallException {
        // The base class is given an RFCOMM OperatingCondition from CcuServicesAndroid, which also
        // installs the Android socket factory and executor.
        super(bikeModel, KTransportProtocol.RFCOMM, desiredPassword, CcuServicesAndroid.getOperatingCondition(KTransportProtocol.RFCOMM));
    }

    @Override
    public void claim(BikeModel bikeModel, List<String> currentRegisteredCcus, String ccuIdentifier) {
        // STARTED comes before any check, so every error reported below follows a STARTED event.
        event(CcuServiceEvent.STARTED);

        try {
            BtHelper.checkBluetooth();
        } catch (RrInternallException e) {
            error(e.result());
            return;
        }

        if (!bikeModel.plugins.wifiConfigService.available) {
            error(new Result(CcuServiceError.BIKE_MODEL_DOES_NOT_SUPPORT_WIFI_CONFIG));
            return;
        }

        if (bikeModel.plugins.wifiConfigService.bluetoothDeviceName.isEmpty()) {
            error(new Result(CcuServiceError.INVALID_BLUETOOTH_DEVICE_NAME));
            return;
        }

        Set<BluetoothDevice> searchedBondedDevices = BtControl.getInstance().getPairedDevicesbyName(bikeModel.plugins.wifiConfigService.bluetoothDeviceName);
        // An empty set here means no paired device has the model's Bluetooth name, which is
        // reported apart from the case where every match is already registered.
        if (searchedBondedDevices.size() == 0) {
            error(new Result(CcuServiceError.NO_PAIRED_DEVICE_EXISTS));
            return;
        }

        // remove already connected device addresses
        for (String ccuAdr : currentRegisteredCcus) {
            // Removes at most one device per registered address and breaks at once, because going
            // on with the for-each after remove would break iteration over the set; e.g. paired
            // {A, B} with registered [A] leaves {B}.
            for (BluetoothDevice device : searchedBondedDevices) {
                if (device.getAddress().equals(ccuAdr)) {
                    searchedBondedDevices.remove(device);
                    break;
                }
            }
        }

        if (searchedBondedDevices.size() == 0) {
            error(new Result(CcuServiceError.ALL_PAIRED_DEVICES_ARE_CONNECTED));
            return;
        }

        // Returns without a result; the outcome arrives later through onResult on this object.
        BtControl.getInstance().isRfcommConnectable(searchedBondedDevices, TransportMap.CCUWIFICONFIG.uuidString(), this);
    }

    @Override
    public void onResult(Map<BluetoothDevice, String> connectableDevices, Map<BluetoothDevice, String> failedDevices) {
        // Exactly one connectable device is needed: none gives NO_VEHICLE_CONNECTABLE and two or
        // more give MULTIPLE_VEHICLES_CONNECTABLE; failedDevices is not consulted.
        if (connectableDevices.size() == 0) {
             error(new Result(CcuServiceError.NO_VEHICLE_CONNECTABLE));
        } else if (connectableDevices.size() > 1) {
            error(new Result(CcuServiceError.MULTIPLE_VEHICLES_CONNECTABLE));
        } else {
            Map.Entry<BluetoothDevice, String> entry = connectableDevices.entrySet().iterator().next();
            BluetoothDevice device = entry.getKey();
            // The device's Bluetooth address becomes the CCU identifier passed to the base claim,
            // matching the addresses compared against currentRegisteredCcus above.
            super.claim(new BtAndroidClientKSocket(device, TransportMap.CCUWIFICONFIG.uuidString()), device.getAddress());
        }
    }
}
