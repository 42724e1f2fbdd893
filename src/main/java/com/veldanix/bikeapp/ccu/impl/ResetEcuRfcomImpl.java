/*
 * Triggers an ECU reset over Bluetooth RFCOMM. The adapter check and the paired-device lookup run
 * on the calling thread, and the socket targets the CCUUSERSETTINGS service. Failures arrive as
 * RrInternallException and are reported through error(e.result()).
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.bikeapp.ccu.impl.helper.BtHelper;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.impl.ResetEcuImpl;
import com.veldanix.mobsdk.transport.BtAndroidClientKSocket;

public class ResetEcuRfcomImpl extends ResetEcuImpl
{
    public ResetEcuRfcomImpl()
    {
        super(KTransportProtocol.RFCOMM);
    }

    @Override
    public void trigger(String password, String expectedVin, String networkAddress)
    {
        try
        {
            BtHelper.checkBluetooth();
            BtAndroidClientKSocket kSocket = BtHelper.createKsocket(networkAddress, TransportMap.CCUUSERSETTINGS);

            trigger(kSocket, password, expectedVin);
        }
        catch (RrInternallException e)
        {
            error(e.result());
        }
    }
}
