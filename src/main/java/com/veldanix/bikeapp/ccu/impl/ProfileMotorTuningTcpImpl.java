package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.mob.CcuIdentifier;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.impl.ProfileMotorTuningImpl;
import com.veldanix.mob.services.ust.params.UstParams;

/**
 * upload only records its arguments and returns. The network work happens later in run on the
 * CcuServices thread, so the outcome arrives asynchronously.
 */
public class ProfileMotorTuningTcpImpl extends ProfileMotorTuningImpl implements Runnable
{
    private String _password = "";
    private String _expectedVin = "";
    private String _networkAddress = "";
    /**
     * Starts as an empty UstParams so the field is non-null until upload assigns it.
     */
    private UstParams _ustParams = new UstParams();

    public ProfileMotorTuningTcpImpl()
    {
        super(KTransportProtocol.TCP);
    }

    /**
     * The upload function, encapsulates the upload of the ProfileMotor Tuning
     * @param password the password of the CCU
     * @param expectedVin the vin number of the CCU, to make sure
     *                    that you are talking to the right CCU,
     * @param networkAddress either an ip address or a CCU identifier
     * @param ustParams the UstParams structs filled with data
     */
    @Override
    public void upload(String password, String expectedVin, String networkAddress, final UstParams ustParams)
    {
        _password = password;
        _expectedVin = expectedVin;
        _networkAddress = networkAddress;
        _ustParams = ustParams;

        CcuServices.execute(this);
    }

    /**
     * This is the runnable for the upload operation,
     * which is scheduled in the CcuServices thread
     */
    @Override
    public void run()
    {
        // networkAddress may be a CCU identifier or an IP address. The identifier form is tried
        // first, and an IllegalArgumentException leaves the raw value in use.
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

        super.upload(_password, _expectedVin, address, _ustParams);

    }
}
