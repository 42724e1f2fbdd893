package com.veldanix.mob.ccu;

/**
 * Note: Every started service request has to send a complete event.
 */
public enum CcuServiceEvent {
	/**
	 * Every STARTED must be followed by COMPLETED; error() sends SUSPENDED first, then COMPLETED.
	 */
	STARTED, 
	SUSPENDED, 
	RESUMED, 
	COMPLETED
}
