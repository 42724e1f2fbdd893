package com.veldanix.mob.ccu;

import com.veldanix.kmrc.request_response.Result;

public interface CcuServiceListener {
	/**
	 * Informs about service lifecycle events. 
	 * Note: Every received STARTED event should be followed by SUSPENDED or COMPLETED event.
	 * 
	 * @param event
	 */
	void onEvent(CcuServiceEvent event);
	
	/**
	 * error() calls this between the SUSPENDED and COMPLETED events it sends.
	 */
	void onError(Result result);
}
