/*
 * Reads the vehicle status from the CCU in one short session. get builds a client socket for the
 * CCUBASE transport endpoint at the given network address and hands it to connectMobServer
 * together with the password and expected VIN. processWhenLoggedIn then sends one VehicleStatus
 * request. The class is its own BaseClient listener, so only onGetVehicleStatusResult reacts: it
 * disconnects, then either passes the status to every listener between SUSPENDED and COMPLETED
 * events or reports the failed result through error.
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
import com.veldanix.mob.ccu.OperatingCondition;
import com.veldanix.mob.services.base.BaseClient;
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.BaseGetOption;
import com.veldanix.mob.services.base.params.BatteryStatus;
import com.veldanix.mob.services.base.params.BikeError;
import com.veldanix.mob.services.base.params.CcuStatus;
import com.veldanix.mob.services.base.params.VehicleStatus;

import java.io.IOException;

public class OperatingConditionImpl extends OperatingCondition implements BaseClientListener {
	
	/**
	 * Protocol handed to the socket factory on every get call; it is fixed for the lifetime of
	 * this object.
	 */
	private final KTransportProtocol kTransportProtocol;

	public OperatingConditionImpl(KTransportProtocol kTransportProtocol) {
		this.kTransportProtocol = kTransportProtocol;
		TAG = "KMRC.BaseService";
		// The client gets this object as its listener, so its replies come back through the
		// callbacks below; processWhenLoggedIn casts mobClient back to BaseClient and relies on
		// this assignment.
		mobClient = new BaseClient(this);
		
		// Set "false" because the task ends after Get().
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
	public void get(String password, String expectedVin, String networkAddress) {
		try {
			// If socket creation throws IOException, no connection is attempted and the failure is
			// reported as UNKNOWN_HOSTNAME carrying the exception message.
			KSocket ksock = CcuServices.getKSocketFactory().createClientKsocket(kTransportProtocol, TransportMap.CCUBASE, networkAddress);
			get(ksock, password, expectedVin);
		} catch (IOException e) {
			error(new Result(MobResponseCodes.UNKNOWN_HOSTNAME, e.getMessage()));
		}
	}

	/**
	 * Overload for a socket that already exists, skipping the factory step of the public get.
	 */
	protected void get(KSocket ksock, String password, String expectedVin) {
		connectMobServer(ksock, password, expectedVin);
	}

	// Implementation of abstract method.
	@Override
	public void processWhenLoggedIn() {
		// Sends exactly one request; its answer is handled in onGetVehicleStatusResult, which ends
		// the session.
		BaseClient baseClient = (BaseClient)mobClient;
		baseClient.get(BaseGetOption.VehicleStatus);
	}

	// Implementation of the BaseCLientListener interface.
	@Override
	public void onGetVehicleStatusResult(Result result, VehicleStatus vstat) {
		// The session is closed before either branch runs, so listeners and the error path never
		// see an open connection.
		disconnect();
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
			// Acknowledge the graceful shutdown of BaseClient
			// to the listeners.
			event(CcuServiceEvent.SUSPENDED);
			
			// Inform listeners
			for (CcuServiceListener listener : listeners) {
				((Listener)listener).onSuccess(vstat);
			}
			// The order is SUSPENDED, then onSuccess for each registered listener, then COMPLETED.
			event(CcuServiceEvent.COMPLETED);
		} else {
			// Any response code other than SUCCESSS is forwarded unchanged, with no status
			// delivered to listeners.
			error(result);
		}
	}

	// Reaction to the other BaseClienListeners is not necessary for this class
	// so just fill in an empty method.
	@Override
	public void onFactoryResetResult(Result result) {}

	@Override
	public void onBaseGetCcuIdResult(Result result, String ccuId) {}

	@Override
	public void onGetCcuStatusResult(Result result, CcuStatus cstat) {}

	@Override
	public void onGetBatteryStatusResult(Result result, BatteryStatus bstat) {}

	@Override
	public void onSetLedBrightnessResult(Result result, Integer brightness) {}

	@Override
	public void onGetBikeErrorsResult(Result result, BikeError[] bikeErrors) {}

	@Override
	public void onEraseAllBikeErrorsResult(Result result) {}

	@Override
	public void onGetCcuFwResult(Result result, String fw) {}

}
