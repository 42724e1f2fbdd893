package com.veldanix.mob.ccu;

/**
 * The runnable sends STARTED and opens the connection, so it must never be dropped.
 */
public interface CcuServiceExecutor {
	/**
	 * Executes specified runnable on some other thread. Use setServiceExecutor
	 * of class CcuServices to configure this from the app.
	 * Otherwise all ccu services will run on the calling thread.
	 * */
	void execute(Runnable r);
}
