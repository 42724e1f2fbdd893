/*
 * Turns raw request bytes into a request object on the wifi server side. The superclass parse runs
 * first. Only when it reports a missing key are the four wifi request types tried, in a fixed
 * order, and the first one whose key is present is returned. These attempts read the inherited
 * fields requestMessageAsJS, poisonResponseJS and stringed instead of aData.
 */
package com.veldanix.mob.services.wifi;

import com.veldanix.kmrc.request_response.Request;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobRootServer;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.exceptions.MobUnknownRequest;
import com.veldanix.mob.services.wifi.messages.GetCcuIdRequest;
import com.veldanix.mob.services.wifi.messages.RestartWifiModuleRequest;
import com.veldanix.mob.services.wifi.messages.SetAppliPwRequest;
import com.veldanix.mob.services.wifi.messages.SetWifiCredentialsRequest;

/**
 * Wifi server object
 */
public class WifiServer extends MobRootServer {
	public WifiServer(WifiServerListener aWifiSeverListener) {
		super(aWifiSeverListener);
	}

	@Override
	public Request parseRequest(byte[] aData) throws RrSyntaxException, RrProtocolException {
		try {
			return super.parseRequest(aData);
		} catch (MobKeyDoesNotExist e) {
		}

		// Each constructor throws MobKeyDoesNotExist when its key is absent, and the next type is
		// then tried. Any other exception, such as a rejected flag, ends parsing. For example, a
		// message keyed SetAppliPw fails the first two attempts and builds a SetAppliPwRequest.
		Request request;
		try {
			request = new GetCcuIdRequest(requestMessageAsJS);
			if (poisonResponseJS != null) {
				request.setPoisonResponse(poisonResponseJS.getAsString());
			}
			return request;
		} catch (MobKeyDoesNotExist e) {
		}

		try {
			request = new RestartWifiModuleRequest(requestMessageAsJS);
			if (poisonResponseJS != null) {
				request.setPoisonResponse(poisonResponseJS.getAsString());
			}
			return request;
		} catch (MobKeyDoesNotExist e) {
		}

		try {
			request = new SetAppliPwRequest(requestMessageAsJS);
			if (poisonResponseJS != null) {
				request.setPoisonResponse(poisonResponseJS.getAsString());
			}
			return request;
		} catch (MobKeyDoesNotExist e) {
		}

		try {
			request = new SetWifiCredentialsRequest(requestMessageAsJS);
			if (poisonResponseJS != null) {
				request.setPoisonResponse(poisonResponseJS.getAsString());
			}
			return request;
		} catch (MobKeyDoesNotExist e) {
		}

		throw new MobUnknownRequest("unknown request message received " + stringed);
	}
}
