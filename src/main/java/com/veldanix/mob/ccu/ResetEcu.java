/*
 * Declares an ECU reset triggered with a password, an expected VIN and a network address; success
 * carries no data.
 */
package com.veldanix.mob.ccu;

public abstract class ResetEcu extends LoginAndProcess {
	public abstract void trigger(String password, final String expectedVin , String networkAddress);
	
	public abstract void addListener(Listener l);
	public abstract void removeListener(Listener l);
	
	public interface Listener extends CcuServiceListener{
		void onSuccess();
	}
}
