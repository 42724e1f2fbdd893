/*
 * TCP version of the password change: change() stores its four arguments and hands this object to
 * the CCU executor. run() turns the identifier into an address through CcuIdentifier, keeping the
 * raw string if parsing fails, and then calls the inherited change with that address. Fields are
 * shared between calls, so overlapping change() calls on one instance can mix arguments.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.impl.ChangePasswordImpl;

public class ChangePasswordTcpImpl extends ChangePasswordImpl implements Runnable {
    private String currentPassword = "";
    private String newPassword = "";
    private String expectedVin = "";
    private String currentCcuIdentifier = "";

    public ChangePasswordTcpImpl() {
        super(KTransportProtocol.TCP);
    }

    @Override
    public void change(String currentPassword, String newPassword, String expectedVin, String currentCcuIdentifier) {
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.expectedVin = expectedVin;
        this.currentCcuIdentifier = currentCcuIdentifier;

        // Runs on the executor; called from the main thread it returns at once, otherwise it
        // returns after the change completes.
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

        // The resolved address goes where the base class expects the CCU identifier.
        super.change(currentPassword, newPassword, expectedVin, ipString);
    }
}
