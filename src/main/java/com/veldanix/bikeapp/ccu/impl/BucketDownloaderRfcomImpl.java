/*
 * Bluetooth version of the bucket download: it checks that Bluetooth is usable and opens a socket
 * on the CCULOGGING transport to the given CCU identifier. It then calls the inherited
 * socket-based download on the caller's thread. A failure in either step is reported through
 * error() with its result instead of being thrown.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.bikeapp.ccu.impl.helper.BtHelper;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.impl.BucketDownloaderImpl;

public class BucketDownloaderRfcomImpl extends BucketDownloaderImpl {
    public BucketDownloaderRfcomImpl() {
        super(KTransportProtocol.RFCOMM);
    }

    @Override
    public void download(String userId, String password, String expectedVin, String currentCcuIdentifier, String partNumber) {
        try {
            BtHelper.checkBluetooth();
            download(BtHelper.createKsocket(currentCcuIdentifier, TransportMap.CCULOGGING), userId, password, expectedVin, partNumber);
        } catch (RrInternallException e) {
            error(e.result());
        }
    }
}
