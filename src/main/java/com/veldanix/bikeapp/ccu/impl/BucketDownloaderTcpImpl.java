/*
 * TCP version of the bucket download: download() copies its arguments into fields and passes this
 * object to CcuServices.execute, and run() later reads those fields. run() converts the CCU
 * identifier into an address when CcuIdentifier accepts it, and otherwise uses the raw string as
 * the address. Because the fields are shared, a second download() before run() reads them replaces
 * the first call's arguments.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.impl.BucketDownloaderImpl;

public class BucketDownloaderTcpImpl extends BucketDownloaderImpl implements Runnable {
    /**
     * Start as empty strings so run() has non-null values even if download() was never called.
     */
    private String userId = "";
    private String password = "";
    private String expectedVin = "";
    private String currentCcuIdentifier = "";
    private String partNumber = "";

    public BucketDownloaderTcpImpl() {
        super(KTransportProtocol.TCP);
    }

    @Override
    public void download(String userId, String password, String expectedVin, String currentCcuIdentifier, String partNumber) {
        this.userId = userId;
        this.password = password;
        this.expectedVin = expectedVin;
        this.currentCcuIdentifier = currentCcuIdentifier;
        this.partNumber = partNumber;

        // The executor installed by CcuServicesAndroid may run this inline when not on the main
        // thread, so download() can block until the transfer finishes.
        CcuServices.execute(this);
    }

    @Override
    public void run() {
        String ipString = currentCcuIdentifier;
        try {
            CcuIdentifier ccuIdentifier = new CcuIdentifier(currentCcuIdentifier);
            ipString = ccuIdentifier.getAddress();
        } catch (IllegalArgumentException e) {
            // nothing to do, currentCcuIdentifier will be directly used as ipString then
        }

        // Calls the base class's five-string download with the resolved address in place of the
        // CCU identifier.
        super.download(userId, password, expectedVin, ipString, partNumber);
    }
}
