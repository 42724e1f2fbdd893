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
import com.veldanix.mob.ccu.ProfileMotorTuning;
import com.veldanix.mob.services.ust.UstClienListener;
import com.veldanix.mob.services.ust.UstClient;
import com.veldanix.mob.services.ust.UstGetOption;
import com.veldanix.mob.services.ust.params.UstParams;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Queue;

/**
 * Uploads a profile as a series of Set commands, one queued parameter set per request. Each set is
 * sent only after the previous one succeeded.
 */
public class ProfileMotorTuningImpl extends ProfileMotorTuning implements UstClienListener {
	private final KTransportProtocol kTransportProtocol;
	private Queue<UstParams> ustParamsQueue;
	/**
	 * This starts as an empty UstParams and is replaced by upload() before connecting.
	 */
	private UstParams ustParams = new UstParams();

	public ProfileMotorTuningImpl(KTransportProtocol kTransportProtocol) {
		this.kTransportProtocol = kTransportProtocol;
		TAG = "KMRC.UstService";
		mobClient = new UstClient(this);
		
		// Set "false" because the task ends after the upload.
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
	public void upload(String password, String expectedVin, String networkAddress, UstParams ustParams) {
		try {
			KSocket ksock = CcuServices.getKSocketFactory().createClientKsocket(kTransportProtocol, TransportMap.CCUUSERSETTINGS, networkAddress);
			upload(ksock, password, expectedVin, ustParams);
		} catch (IOException e) {
			error(new Result(MobResponseCodes.UNKNOWN_HOSTNAME, e.getMessage()));
		}
	}

	protected void upload(KSocket ksock, String password, String expectedVin, UstParams ustParams) {
		// This must be stored before connecting, because processWhenLoggedIn() builds the queue
		// from it.
		this.ustParams = ustParams;
		connectMobServer(ksock, password, expectedVin);
	}
	
	@Override
	public void processWhenLoggedIn() {
		// The queue is rebuilt on every login, so a new session starts again from the first
		// parameter set.
		ustParamsQueue = ustParams.createUstParamsQueue();
		
		try {
			UstParams params = ustParamsQueue.remove();
			debug("Upload: " + params.toString());
			((UstClient)mobClient).set(params);
		}
		catch (NoSuchElementException e) {
			// With an empty queue there is nothing to upload. The task ends with COMPLETED only,
			// without SUSPENDED or onSuccess.
			disconnect();
			event(CcuServiceEvent.COMPLETED);
		}
	}

	@Override
	public void onSetResult(Result result, UstParams ustParams) {
		if (result.getResponseCode() == RrResponseCodes.SUCCESSS) {
			// After each successful Set() command the next parameter set from the queue is sent.
			try {
				UstParams params = ustParamsQueue.remove();
				debug("Upload: " + params.toString());
				((UstClient)mobClient).set(params);
			} catch (NoSuchElementException e) {
				// Queue is empty and therefore the last Set command was successful.
				// So now we are finally safe to terminate the task.
				disconnect();
				// This logs the whole profile given to upload(), not just the last set sent.
				debug("Set UST Profile Success: " + this.ustParams);
				
				// Acknowledge graceful shutdown. After this none of the eventHandlers of the 
				// Listeners should be called any more.
				event(CcuServiceEvent.SUSPENDED);
				
				// Inform listeners
				for (CcuServiceListener listener : listeners) {
					((Listener)listener).onSuccess(this.ustParams);
				}
				event(CcuServiceEvent.COMPLETED);
			}
		}
		else {
			// A failed Set stops the rest of the queue. Sets already accepted are not undone here.
			disconnect();
			error(result);
		}
	}
	

	// Reaction to GET is not necessary for this class so just fill in an empty method.
	@Override
	public void onGetResult(Result result, UstGetOption ustOption, UstParams ustParams) {}

	@Override
	public void onEcuResetParamsResult(Result result) {}

}
