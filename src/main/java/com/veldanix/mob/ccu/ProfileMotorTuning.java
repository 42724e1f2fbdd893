/*
 * Declares a service that uploads UstParams using a password, an expected VIN and a network
 * address, and passes the params to listeners on success.
 */
package com.veldanix.mob.ccu;

import com.veldanix.mob.services.ust.params.UstParams;

public abstract class ProfileMotorTuning extends LoginAndProcess{
	public abstract void upload(String password, String expectedVin , String networkAddress, UstParams ustParams);
	public abstract void addListener(Listener l);
	public abstract void removeListener(Listener l);
	
	public interface Listener extends CcuServiceListener {
		void onSuccess(UstParams ustParams);
	}
}
