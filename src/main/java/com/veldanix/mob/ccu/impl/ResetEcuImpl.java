/*
 * Resets the ECU parameters over the user settings service in one short session. trigger builds a
 * client socket for the CCUUSERSETTINGS transport endpoint and passes it to connectMobServer with
 * the password and expected VIN. processWhenLoggedIn sends ecuParamsReset through UstClient.
 * onEcuResetParamsResult disconnects and either notifies listeners between SUSPENDED and COMPLETED
 * events or reports the result through error.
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
import com.veldanix.mob.ccu.ResetEcu;
import com.veldanix.mob.services.ust.UstClienListener;
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.UstGetOption;
import com.veldanix.mob.services.ust.params.UstParams;

import java.io.IOException;

public class ResetEcuImpl extends ResetEcu implements UstClienListener {
	/**
	 * Protocol handed to the socket factory on each trigger call.
	 */
	private final KTransportProtocol kTransportProtocol;
	
	public ResetEcuImpl(KTransportProtocol kTransportProtocol) {
		this.kTransportProtocol = kTransportProtocol;
		
		TAG = "KMRC.UstService";
		// This object is the UstClient's listener, so the reset reply comes back through
		// onEcuResetParamsResult.
		mobClient = new UstClient(this);
		
		// Reconnect is off because the work ends with the single reset reply.
		mobClient.setShallReconnect(false);
	}
	
	@Override
	public void addListener(Listener listener) {
		listeners.add(listener);
	}
	
	@Override
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}
	
	@Override
	public void trigger(String password, String expectedVin, String networkAddress) {
		try {
			// IOException from socket creation becomes an UNKNOWN_HOSTNAME result with the
			// exception message.
			KSocket ksock = CcuServices.getKSocketFactory().createClientKsocket(kTransportProtocol, TransportMap.CCUUSERSETTINGS, networkAddress);
			trigger(ksock, password, expectedVin);
		} catch (IOException e) {
			error(new Result(MobResponseCodes.UNKNOWN_HOSTNAME, e.getMessage()));
		}
	}

	protected void trigger(KSocket ksock, String password, String expectedVin) {
		connectMobServer(ksock, password, expectedVin);
	}

	@Override
	public void processWhenLoggedIn() {
		((UstClient)mobClient).ecuParamsReset();
	}

	@Override
	public void onEcuResetParamsResult(Result result) {
		// The connection is closed before listeners are notified or the error is reported.
		disconnect();
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
			event(CcuServiceEvent.SUSPENDED);
			
			// Inform listeners
			for (CcuServiceListener listener : listeners) {
				((Listener)listener).onSuccess();
			}
			// Listeners get onSuccess with no arguments between the SUSPENDED and COMPLETED
			// events.
			event(CcuServiceEvent.COMPLETED);
		}
		else {
			disconnect();
			error(result);
		}
	}

	// Reaction to other UstCLienListener methods is not necessary for this class.
	// Just fill in an empty method.
	@Override
	public void onGetResult(Result result, UstGetOption ustOption, UstParams ustParams) {}

	/**
	 * No Set request is sent by this class, so the callback does nothing.
	 */
	@Override
	public void onSetResult(Result result, UstParams ustParams) {}
}
