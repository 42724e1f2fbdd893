/*
 * Declares the claiming service. Given a bike model, driver codes and a network address, it
 * reports the protocol, GUID, SSID, VIN and vehicle status on success.
 */
package com.veldanix.mob.ccu;

import com.veldanix.kmrc.io.ksocket.KTransportProtocol;
import com.veldanix.mob.resolver.datamodel.BikeModel;
import com.veldanix.mob.services.base.params.VehicleStatus;

import java.util.List;

public abstract class Claiming extends LoginAndProcess {
	public abstract void claim(BikeModel bikeModel, List<String> driverCodes, String networkAddress);
	public abstract void addListener(Listener l);
	public abstract void removeListener(Listener l);
	
	public interface Listener extends CcuServiceListener{
		/**
		 * Tells why a password is asked for: a first attempt, or a retry after a failure.
		 */
		public enum PasswordRequestReason{
			INITIAL_LOGIN,
			AFTER_FAILED_LOGIN,
			INITIAL_SET_PASSWORD,
			AFTER_PASSWORD_GUIDELINE_VIOLATION
		}
		void onSuccess(KTransportProtocol transportProtocol, String guid, String ssid, String vin, VehicleStatus status);
	}
	
}
