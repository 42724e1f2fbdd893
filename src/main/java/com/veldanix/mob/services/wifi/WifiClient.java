package com.veldanix.mob.services.wifi;

import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobClient;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.exceptions.MobResponseProtocol;
import com.veldanix.mob.exceptions.MobUnknownResponse;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.wifi.messages.GetCcuIdRequest;
import com.veldanix.mob.services.wifi.messages.GetCcuIdResponse;
import com.veldanix.mob.services.wifi.messages.RestartWifiModuleRequest;
import com.veldanix.mob.services.wifi.messages.RestartWifiModuleResponse;
import com.veldanix.mob.services.wifi.messages.SetAppliPwRequest;
import com.veldanix.mob.services.wifi.messages.SetAppliPwResponse;
import com.veldanix.mob.services.wifi.messages.SetWifiCredentialsRequest;
import com.veldanix.mob.services.wifi.messages.SetWifiCredentialsResponse;

/**
 * Class representing a wifi base client object (smartphone side). A WifiClient may not reconnect to the wifi board!
 * 
 *         Usage:
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ... }); wifiClient.connect("192.168.59.1", "myPassword", 1000,
 *         4000); wifiClient.setWiFiCredentials("MyWifiSsid", "MyWiFiPassword");
 */
public class WifiClient extends MobClient {

	private final WifiClientListener wifiClientListener;

	public WifiClient(WifiClientListener wifiClientListener) {
		super(wifiClientListener);
		this.wifiClientListener = wifiClientListener;
		// Per the class contract a WifiClient does not reconnect, so a new instance is needed once
		// the link is gone.
		setShallReconnect(false);
	}

	/**
	 * request unique Id from server
	 */
	public void getCcuId() {
		// The flag is always true here, since the server side rejects a false flag.
		GetCcuIdRequest getCcuId = new GetCcuIdRequest(true);
		pushRequest(getCcuId);
	}

	/**
	 * request to restart the wifi module on server
	 */
	public void restartWifiModule() {
		RestartWifiModuleRequest restartWifiModuleRequest = new RestartWifiModuleRequest(true);
		pushRequest(restartWifiModuleRequest);
	}

	/**
	 * request to set the application password on server
	 * 
	 * @param aApplicationPw new password
	 */
	public void setApplicationPassword(String aApplicationPw) {
		// A null password throws IllegalArgumentException in the request constructor, before
		// anything is queued.
		SetAppliPwRequest appliPwReq = new SetAppliPwRequest(aApplicationPw);
		pushRequest(appliPwReq);
	}

	/**
	 * request to set the wifi credentials on server
	 * 
	 * @param aWifiSsid new SSID
	 * @param aPassphrase new passphrase
	 */
	public void setWiFiCredentials(String aWifiSsid, String aPassphrase) {
		SetWifiCredentialsRequest wifiCredentialsRequest = new SetWifiCredentialsRequest(aWifiSsid, aPassphrase);
		pushRequest(wifiCredentialsRequest);
	}

	/**
	 * request to get the unique (wifi) ID from server with intercepted responses
	 * 
	 * @param aPoisonName name of the poison response object
	 */
	public void getCcuId(String aPoisonName) {
		GetCcuIdRequest getCcuId = new GetCcuIdRequest(true);
		// Same request as getCcuId(), but the poison response name is set before queuing, so it is
		// part of the pushed request.
		getCcuId.setPoisonResponse(aPoisonName);
		pushRequest(getCcuId);
	}

	/**
	 * request to restart wifi module on server with intercepted responses
	 * 
	 * @param aPoisonName name of the poison response object
	 */
	public void restartWifiModule(String aPoisonName) {
		RestartWifiModuleRequest restartWifiModuleRequest = new RestartWifiModuleRequest(true);
		restartWifiModuleRequest.setPoisonResponse(aPoisonName);
		pushRequest(restartWifiModuleRequest);
	}

	/**
	 * request to set application password on server with intercepted responses
	 * 
	 * @param aApplicationPw new password
	 * @param aPoisonName name of the poison response object
	 */
	public void setApplicationPassword(String aApplicationPw, String aPoisonName) {
		SetAppliPwRequest appliPwReq = new SetAppliPwRequest(aApplicationPw);
		appliPwReq.setPoisonResponse(aPoisonName);
		pushRequest(appliPwReq);
	}

	/**
	 * request to set Wifi credentials on server with intercepted responses
	 * 
	 * @param aWifiSsid new SSID
	 * @param aPassphrase new passphrase
	 * @param aPoisonName name of the poison response object
	 */
	public void setWiFiCredentials(String aWifiSsid, String aPassphrase, String aPoisonName) {
		SetWifiCredentialsRequest wifiCredentialsRequest = new SetWifiCredentialsRequest(aWifiSsid, aPassphrase);
		wifiCredentialsRequest.setPoisonResponse(aPoisonName);
		pushRequest(wifiCredentialsRequest);
	}

	/**
	 * Tries the base parser first, then each wifi response type in a fixed order. The first
	 * constructor that does not throw MobKeyDoesNotExist wins, so a message holding several
	 * response keys is parsed as the earliest type in this list.
	 */
	@Override
	public Response parseResponse(byte[] aData) throws RrSyntaxException, RrProtocolException {
		try {
			try {
				// MobUnknownResponse from the base only means the message is none of the base
				// types, so parsing falls through to the wifi types.
				return super.parseResponse(aData);
			} catch (MobUnknownResponse e) {
			}

			try {
				return new GetCcuIdResponse(responseJsonElement);
			} catch (MobKeyDoesNotExist e) {
			}

			try {
				return new RestartWifiModuleResponse(responseJsonElement);
			} catch (MobKeyDoesNotExist e) {
			}

			try {
				return new SetAppliPwResponse(responseJsonElement);
			} catch (MobKeyDoesNotExist e) {
			}

			try {
				return new SetWifiCredentialsResponse(responseJsonElement);
			} catch (MobKeyDoesNotExist e) {
			}

			try {
				// Last resort: the Error key is read against WifiResponseCodes. If that also
				// fails, the message is reported as unknown below.
				return new ServiceResponse(responseJsonElement, "Error", WifiResponseCodes.class);
			} catch (RrProtocolException e) {
			}

		} catch (MobProtocolData | MobProtocolArg e) {
			// Data or argument problems from any constructor above end parsing as a response
			// protocol error. The remaining types are not tried.
			throw new MobResponseProtocol(e.getMessage());
		}

		// Reached only when no type matched.
		throw new MobUnknownResponse("unknown response message received " + stringed);
	}
}
