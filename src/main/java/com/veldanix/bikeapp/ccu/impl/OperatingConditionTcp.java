/*
 * Runs the TCP operating-condition request on the CcuServices executor instead of the caller's
 * thread. get stores its three arguments in fields and hands this object to CcuServices.execute.
 * run later reads those fields back, turns a CCU identifier into an address when it can, and calls
 * the superclass get with the result.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.impl.OperatingConditionImpl;

public class OperatingConditionTcp extends OperatingConditionImpl implements Runnable
{
    private String _password = "";
    private String _expectedVin = "";
    private String _networkAddress = "";

    public OperatingConditionTcp()
    {
        super(KTransportProtocol.TCP);
    }

    @Override
    public void get(String password, String expectedVin, String networkAddress)
    {
        _password = password;
        _expectedVin = expectedVin;
        _networkAddress = networkAddress;
        CcuServices.execute(this);
    }

    /**
     * This is the runnable for the get operation,
     * which is scheduled on the CcuServices thread
     */
    @Override
    public void run()
    {
        // The default is the raw input. If the CcuIdentifier constructor throws
        // IllegalArgumentException, that string goes to super.get unchanged, for example an
        // address passed in directly.
        String address = _networkAddress;
        try
        {
            CcuIdentifier identifier = new CcuIdentifier(_networkAddress);
            address = identifier.getAddress();
        }
        catch (IllegalArgumentException e)
        {
            // Seems to be already an ip address
        }

        super.get(_password, _expectedVin, address);
    }
}
