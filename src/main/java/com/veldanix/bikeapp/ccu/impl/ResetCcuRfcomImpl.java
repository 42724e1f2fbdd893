/*
 * Triggers a CCU reset over Bluetooth RFCOMM. trigger checks the adapter state, builds a socket to
 * the paired device for the CCUBASE service and passes it to the socket-based trigger overload.
 * Any RrInternallException along the way, such as an unpaired device, becomes an error() call with
 * the exception's result.
 */
package com.veldanix.bikeapp.ccu.impl;

import com.veldanix.bikeapp.ccu.impl.helper.BtHelper;
import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.ccu.impl.ResetCcuImpl;
import com.veldanix.mobsdk.transport.BtAndroidClientKSocket;

public class ResetCcuRfcomImpl extends ResetCcuImpl
    {
        public ResetCcuRfcomImpl()
        {
            super(KTransportProtocol.RFCOMM);
        }

        @Override
        public void trigger(String password, String expectedVin, String networkAddress)
        {
            try
            {
                BtHelper.checkBluetooth();
                BtAndroidClientKSocket kSocket = BtHelper.createKsocket(networkAddress, TransportMap.CCUBASE);

                trigger(kSocket, password, expectedVin);
            }
            catch (RrInternallException e)
            {
                error(e.result());
            }
        }
    }
