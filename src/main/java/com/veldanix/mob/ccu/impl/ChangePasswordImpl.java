/*
 * Changes a CCU's application password in a single exchange with the wifi-config service. It
 * connects and logs in with the old password, and once logged in sends setApplicationPassword with
 * the new one. The new password is stored before connecting because processWhenLoggedIn reads it.
 * The result callback disconnects first, then either calls each listener's onSuccess between
 * SUSPENDED and COMPLETED events or passes the result to error.
 */
package com.veldanix.mob.ccu.impl;

import com.veldanix.kmrc.TransportMap;
import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.ccu.CcuServiceEvent;
import com.veldanix.mob.ccu.CcuServiceListener;
import com.veldanix.mob.ccu.CcuServices;
import com.veldanix.mob.ccu.ChangePassword;
import com.veldanix.mob.services.wifi.WifiClient;
import com.veldanix.mob.services.wifi.WifiClientListener;

import java.io.IOException;

public class ChangePasswordImpl extends ChangePassword implements WifiClientListener {

    private final KTransportProtocol kTransportProtocol;
    private String newPassword;
    
    /**
     * The WifiClient reports to this object, so onSetApplicationPwResult arrives here; reconnect
     * is switched off.
     */
    public ChangePasswordImpl(KTransportProtocol KTransportProtocol) {

        this.kTransportProtocol = KTransportProtocol;
        TAG = "KMRC.WifiConfigService";
        mobClient = new WifiClient(this);
        mobClient.setShallReconnect(false);
    }

    @Override
    public void addListener(ChangePassword.Listener listener) {
        // The listener must also be a CcuServiceListener, or this cast throws ClassCastException.
        listeners.add((CcuServiceListener) listener );
    }

    @Override
    public void removeListener(ChangePassword.Listener listener) {
        listeners.remove((CcuServiceListener) listener );
    }

    @Override
    public void change(String oldPassword, String newPassword, String expectedVin, String hostname) {
        try {
            // A socket for the CCUWIFICONFIG transport is built for the hostname; an IOException
            // is reported as UNKNOWN_HOSTNAME.
            KSocket kSocket = CcuServices.getKSocketFactory().createClientKsocket(kTransportProtocol, TransportMap.CCUWIFICONFIG, hostname);
            change(kSocket, oldPassword, newPassword, expectedVin);
        } catch (IOException e) {
            error(new Result(MobResponseCodes.UNKNOWN_HOSTNAME, e.getMessage()));
        }
    }

    /**
     * The old password serves as the login password; expectedVin is passed to connectMobServer
     * with it.
     */
    public void change(KSocket socket, String oldPassword, String newPassword, String expectedVin) {

        this.newPassword = newPassword;
        connectMobServer(socket, oldPassword, expectedVin);
    }

    @Override
    public void processWhenLoggedIn() {

        ((WifiClient) mobClient).setApplicationPassword(newPassword);
    }

    @Override
    public void onSetApplicationPwResult(Result result, String newPassword) {
        // Disconnecting comes before both outcomes, so listeners are notified with the connection
        // already closed.
        disconnect();
        if(result.getResponseCode() == RrResponseCodes.SUCCESSS) {
            event(CcuServiceEvent.SUSPENDED);
            for(CcuServiceListener listener : listeners) {
                ((ChangePassword.Listener) listener).onSuccess(newPassword);
            }
            event(CcuServiceEvent.COMPLETED);
        } else {
            error(result);
        }
    }

    @Override
    public void onSetWifiCredentialsResult(Result result, String ssid, String passphrase) {

    }

    @Override
    public void onRestartWifiModuleResult(Result result) {

    }

    @Override
    public void onWifiGetCcuIdResult(Result result, String ccuId) {

    }
}
