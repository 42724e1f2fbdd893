/*
 * Bluetooth version of the password change: it checks Bluetooth and opens a socket on the
 * CCUWIFICONFIG transport to the given identifier. It then runs the inherited socket-based change
 * on the caller's thread. RrInternallException from either step is turned into an error()
 * callback.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.bikeapp.ccu.impl.helper.BtHelper;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.impl.ChangePasswordImpl;

public class ChangePasswordRfcomImpl extends ChangePasswordImpl {
    public ChangePasswordRfcomImpl() {
        super(KTransportProtocol.RFCOMM);
    }

    @Override
    public void change(String currentPassword, String newPassword, String expectedVin, String currentCcuIdentifier) {
        try {
            BtHelper.checkBluetooth();
            super.change(BtHelper.createKsocket(currentCcuIdentifier, TransportMap.CCUWIFICONFIG), currentPassword, newPassword, expectedVin);
        } catch (RrInternallException e) {
            error(e.result());
        }
    }
}
