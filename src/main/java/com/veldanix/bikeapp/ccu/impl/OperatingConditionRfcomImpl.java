/*
 * Bluetooth version of the operating-condition query: it checks Bluetooth, opens a socket on the
 * CCUBASE transport to the network address and runs the inherited socket-based get on the caller's
 * thread. Failures from either step are reported through error() instead of being thrown, so a
 * joiner listening here hears about them through onError.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.bikeapp.ccu.impl.helper.BtHelper;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.impl.OperatingConditionImpl;

public class OperatingConditionRfcomImpl extends OperatingConditionImpl {
    public OperatingConditionRfcomImpl() {
        super(KTransportProtocol.RFCOMM);
    }

    @Override
    public void get(String password, String expectedVin, String networkAddress) {
        try {
            BtHelper.checkBluetooth();
            super.get(BtHelper.createKsocket(networkAddress, TransportMap.CCUBASE), password, expectedVin);
        } catch (RrInternallException e) {
            error(e.result());
        }
    }
}
