/*
 * Declares a service that takes a password, an expected VIN and a network address, and passes the
 * VehicleStatus to listeners on success.
 */
package com.veldanix.mob.ccu;

import com.veldanix.mob.services.base.params.VehicleStatus;

public abstract class OperatingCondition extends LoginAndProcess {
	public abstract void get(final String password, String expectedVin , String networkAddress);

	public abstract void addListener(Listener l);

	public abstract void removeListener(Listener l);

	public interface Listener extends CcuServiceListener {
		void onSuccess(VehicleStatus vehicleStatus);
	}
}
