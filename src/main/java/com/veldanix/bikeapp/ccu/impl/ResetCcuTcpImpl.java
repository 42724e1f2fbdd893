package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.impl.ResetCcuImpl;

/**
 * Defers the reset to the CcuServices thread, so trigger returns right after storing its
 * arguments.
 */
public class ResetCcuTcpImpl extends ResetCcuImpl implements Runnable
{
    private String _password = "";
    private String _expectedVin = "";
    private String _networkAddress = "";

    public ResetCcuTcpImpl()
    {
        super(KTransportProtocol.TCP);
    }

    /**
     * The trigger function, starts the reset on the CcuServices thread
     * @param password the password of the CCU
     * @param expectedVin the vin number of the CCU, to make sure
     *                    that you are talking to the right CCU,
     * @param networkAddress either an ip address or a CCU identifier
     */
    @Override
    public void trigger(String password, String expectedVin, String networkAddress)
    {
        // Kept in fields because run takes no arguments. They are read later on the CcuServices
        // thread.
        _password = password;
        _expectedVin = expectedVin;
        _networkAddress = networkAddress;

        CcuServices.execute(this);
    }

    /**
     * This is the runnable for the trigger operation,
     * which is scheduled on the CcuServices thread
     */
    @Override
    public void run()
    {
        // An IllegalArgumentException from CcuIdentifier means the value is used unchanged as the
        // address.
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

        super.trigger(_password, _expectedVin, address);
    }

}
