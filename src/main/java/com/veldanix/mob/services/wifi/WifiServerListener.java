package com.veldanix.mob.services.wifi;

import com.veldanix.mob.access.AccessControlRoot;
import com.veldanix.mob.services.wifi.messages.GetCcuIdResponse;
import com.veldanix.mob.services.wifi.messages.RestartWifiModuleResponse;
import com.veldanix.mob.services.wifi.messages.SetWifiCredentialsResponse;

/**
 * Wifi messages listener
 */
public interface WifiServerListener extends AccessControlRoot {

	/**
	 * Instancy responding to WIFI CCU ID Request
	 * 
	 * @return a new response object (configured now for success)
	 */
	GetCcuIdResponse onGetCcuI();

	/**
	 * Instancy responding to WIFI Restart Request
	 * 
	 * @return a new response object (configured now for success)
	 */
	RestartWifiModuleResponse onRestartWifiModule();

	/**
	 * Instancy responding to WIFI Credential Request
	 * 
	 * @param aWiFiPwd new wifi password
	 * @param aWiFiSsid new wifi id (ssid)
	 * @return a new response object (configured now for success)
	 */
	SetWifiCredentialsResponse onSetWifiCredentials(String aWiFiPwd, String aWiFiSsid);
}
