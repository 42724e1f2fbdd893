/*
 * Asks the CCU to do a factory reset in one short session. trigger builds a client socket for the
 * CCUBASE transport endpoint and passes it to connectMobServer with the password and expected VIN.
 * processWhenLoggedIn then sends the factoryReset request through BaseClient. onFactoryResetResult
 * disconnects and either notifies listeners between SUSPENDED and COMPLETED events or passes the
 * result to error. The other BaseClient callbacks are left empty.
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
import com.veldanix.mob.ccu.ResetCcu;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.params.BatteryStatus;
import com.veldanix.mob.services.base.params.BikeError;
import com.veldanix.mob.services.base.params.CcuStatus;
import com.veldanix.mob.services.base.params.VehicleStatus;

import java.io.IOException;

public class ResetCcuImpl extends ResetCcu implements
		BaseClientListener {
	/**
	 * Protocol handed to the socket factory on each trigger call.
	 */
	private final KTransportProtocol kTransportProtocol;
	
	public ResetCcuImpl(KTransportProtocol kTransportProtocol) {
		this.kTransportProtocol = kTransportProtocol;
		
		TAG = "KMRC.ResetCcuImpl";
		// This object is the client's listener, so the factory reset reply arrives in
		// onFactoryResetResult.
		mobClient = new BaseClient(this);
		
		// Reconnect is off because the session ends after the single reset reply.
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
			// A failure to create the socket is reported as UNKNOWN_HOSTNAME with the exception
			// message, and no connection is made.
			KSocket ksock = CcuServices.getKSocketFactory().createClientKsocket(kTransportProtocol, TransportMap.CCUBASE, networkAddress);
			trigger(ksock, password, expectedVin);
		} catch (IOException e) {
			error(new Result(MobResponseCodes.UNKNOWN_HOSTNAME, e.getMessage()));
		}
	}

	/**
	 * Overload that takes a socket the caller already built and goes straight to connecting.
	 */
	protected void trigger(KSocket ksock, String password, String expectedVin) {
		connectMobServer(ksock, password, expectedVin);
	}

	@Override
	public void processWhenLoggedIn() {
		((BaseClient)mobClient).factoryReset();
	}

	@Override
	public void onFactoryResetResult(Result result) {
		// The connection is closed on success and on failure alike, before anyone is notified.
		disconnect();
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
			// The success path emits SUSPENDED, calls onSuccess with no arguments on each
			// listener, then emits COMPLETED.
			event(CcuServiceEvent.SUSPENDED);
			
			// Inform listeners
			for (CcuServiceListener listener : listeners) {
				((Listener)listener).onSuccess();
			}
			event(CcuServiceEvent.COMPLETED);
		}
		else {
			// The non-success result is passed on as received.
			error(result);
		}
	}
	
	// Reaction to the other BaseClienListeners is not necessary for this class.
	// Just fill in translation to an empty method.
	@Override
	public void onBaseGetCcuIdResult(Result result, String kimVersion) {}


	@Override
	public void onGetCcuStatusResult(Result result, CcuStatus bits) {}


	@Override
	public void onGetBatteryStatusResult(Result result,
			BatteryStatus battINLvl) {}

	@Override
	public void onSetLedBrightnessResult(Result result, Integer brightness) {}


	/**
	 * Left empty here, because this instance's client only sends factoryReset.
	 */
	@Override
	public void onGetVehicleStatusResult(Result result,
			VehicleStatus bikeVoltageIn) {}


	@Override
	public void onGetBikeErrorsResult(Result result, BikeError[] bikeErrors) {}


	@Override
	public void onEraseAllBikeErrorsResult(Result result) {}


	@Override
	public void onGetCcuFwResult(Result result, String swver) {}

}
