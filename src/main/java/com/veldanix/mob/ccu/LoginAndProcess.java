/*
 * Runs the connect, login and VIN-check sequence shared by the CCU services and passes the
 * outcomes to listeners. connectMobServer stores the password and expected VIN, then emits STARTED
 * on the service executor and establishes the connection. onServiceOnline logs in with the stored
 * password. onLoginResult then either calls processWhenLoggedIn or disconnects and reports an
 * error. Every error goes through error(), which emits SUSPENDED, calls each listener's onError,
 * then emits COMPLETED.
 */
package com.veldanix.mob.ccu;

import com.veldanix.kmrc.io.ksocket.KSocket;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.mob.MobClient;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.access.AccessControlResult;
import com.veldanix.mob.ccu.impl.VinChecker;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.utils.Formatter;

import java.util.HashSet;
import java.util.Set;

public abstract class LoginAndProcess implements AccessControlResult {

	protected String TAG = "KMRC";

	protected void debug(String message) {
		CcuServices.log(TAG + " " + message);
	}

	protected MobClient mobClient;
	/**
	 * A set, so each listener is held once, and the order of notifications is not fixed.
	 */
	protected Set<CcuServiceListener> listeners = new HashSet<CcuServiceListener>();

	public void disconnect() {
		// An IllegalArgumentException from disconnect is ignored so that the error report that
		// follows still runs.
		try {
			mobClient.disconnect();
		} catch (IllegalArgumentException e) {
		}
	}

	protected String password;
	protected String expectedVin = "";
	
	private static final int MAX_PRINTMSG_LENGTH = 128;
	
	@Override
	public void onServiceMsg(final String message) {
		// Messages longer than 128 characters are cut before logging.
		debug(Formatter.truncate(message, MAX_PRINTMSG_LENGTH));
	}

	@Override
	public void onServiceErrorMsg(String error) {
		disconnect();
		error(new Result(MobResponseCodes.SERVICE_COMMUNICATION_ERROR, error));
	}

	@Override
	public void onServiceOnline() {
		onServiceMsg("online");
		// Uses the password stored by connectMobServer, so that method must run first.
		mobClient.login(password);
	}

	@Override
	public void onServiceOffline() {
		onServiceMsg("offline");
	}

	@Override
	public Response errroResponseFactory(Result result) {
		// create response with error result
		return new ServiceResponse(result);
	}

	@Override
	public void onLoginResult(boolean success, Result result,
			String message, String successMessage) {
		// process only if login was successful
		if(success){
			Result vmResult = VinChecker.check(result, successMessage, expectedVin, VinChecker.VinCheckMode.REQUEST);
			// Any code other than SUCCESSS counts as a failure, even though the login itself
			// succeeded.
			if (vmResult.getResponseCode() != RrResponseCodes.SUCCESSS) {
				disconnect();
				error(vmResult);
			} else {
				processWhenLoggedIn();
			}
		}else{
			disconnect();
			error(result);
		}
	}

	protected void connectMobServer(KSocket kSocket, final String password, final String vin) {
		this.password = password;
		expectedVin = vin;
		
		// With the default inline executor, establish runs on the caller's thread before
		// connectMobServer returns.
		CcuServices.execute(new Runnable() {
			@Override
			public void run() {
				event(CcuServiceEvent.STARTED);
				mobClient.establish(kSocket);
			}
		});
	}
	
	/**
	 * Called once login and VIN check have succeeded.
	 */
	protected abstract void processWhenLoggedIn();
	
	protected void error(Result result) {
		debug("Error : " + Formatter.errorMsg(result));
		event(CcuServiceEvent.SUSPENDED);
		for(CcuServiceListener listener: listeners){
			listener.onError(result);
		}
		event(CcuServiceEvent.COMPLETED);
	}
	
	protected void event(CcuServiceEvent event){
		debug("Event: " + event);
		for(CcuServiceListener listener: listeners){
			listener.onEvent(event);
		}
	}

}
