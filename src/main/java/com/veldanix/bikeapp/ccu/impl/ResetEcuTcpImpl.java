/*
 * Runs the ECU reset over TCP on the CcuServices executor. trigger copies its arguments into
 * fields and schedules this object, and run later reads them back. run resolves a CCU identifier
 * to an address, or keeps the input if the CcuIdentifier constructor rejects it, and then calls
 * the superclass trigger.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.impl.ResetEcuImpl;

public class ResetEcuTcpImpl extends ResetEcuImpl implements Runnable
{
    private String _password = "";
    private String _expectedVin = "";
    private String _networkAddress = "";

    public ResetEcuTcpImpl()
    {
        super(KTransportProtocol.TCP);
    }

    @Override
    public void trigger(String password, String expectedVin, String networkAddress)
    {
        _password = password;
        _expectedVin = expectedVin;
        _networkAddress = networkAddress;

        // The fields written just above carry the arguments into run, because run() takes no
        // parameters.
        CcuServices.execute(this);
    }

    /**
     * This is the runnable for the trigger operation,
     * which is scheduled on the CcuServices thread
     */
    @Override
    public void run()
    {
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

        // address is either the identifier's resolved address or the untouched _networkAddress.
        super.trigger(_password, _expectedVin, address);

    }
}
