/*
 * Uploads motor tuning parameters over Bluetooth RFCOMM. upload runs on the calling thread: it
 * checks the adapter state, finds the paired device whose address equals networkAddress, and
 * passes a socket for the CCUUSERSETTINGS service to the superclass upload overload.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.bikeapp.ccu.impl.helper.BtHelper;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.impl.ProfileMotorTuningImpl;
import com.veldanix.mob.services.ust.params.UstParams;
import com.veldanix.mobsdk.transport.BtAndroidClientKSocket;

public class ProfileMotorTuningRfcomImpl extends ProfileMotorTuningImpl
{
    public ProfileMotorTuningRfcomImpl()
    {
        super(KTransportProtocol.RFCOMM);
    }

    @Override
    public void upload(String password, String expectedVin, String networkAddress, UstParams ustParams)
    {

        try
        {
            BtHelper.checkBluetooth();
            BtAndroidClientKSocket kSocket = BtHelper.createKsocket(networkAddress, TransportMap.CCUUSERSETTINGS);

            upload(kSocket, password, expectedVin, ustParams);
        }
        catch (RrInternallException e)
        {
            // Any RrInternallException from the Bluetooth check, the device lookup or the inner
            // upload is reported through error() rather than rethrown.
            error(e.result());
        }
    }
}
