package com.veldanix.mob.services.wifi;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.access.AccessControlResult;

/**
 * Wifi event listener
 */
public interface WifiClientListener extends AccessControlResult {

	/**
	 * called on wifi board CCU ID Response
	 * 
	 * @param aResult a result enum member
	 * @param aCcuId the ID the Wifi got from server (if any (NULL if not))
	 */
	void onWifiGetCcuIdResult(Result aResult, String aCcuId);

	/**
	 * called on Wifi board application password Response
	 * 
	 * @param aResult a result enum member
	 * @param aApplicationPw
	 */
	void onSetApplicationPwResult(Result aResult, String aApplicationPw);

	/**
	 * called on Wifi board Wifi Credentials Response
	 * 
	 * @param aResult a result enum member
	 * @param aWifiSsid
	 * @param aPassphrase
	 */
	void onSetWifiCredentialsResult(Result aResult, String aWifiSsid, String aPassphrase);

	/**
	 * called on Wifi board restart Response
	 * 
	 * @param aResult a result enum member
	 */
	void onRestartWifiModuleResult(Result aResult);
}
