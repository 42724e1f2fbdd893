package com.veldanix.mob.services.wifi.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.wifi.WifiResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

/**
 * Wifi module RE-boot response object.
 * 
 *         Usage:
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ...
 * 
 *         onRestartWifiModuleResult(Result aResult) { ... } ...
 *         wifiClient.restartWifiModule();
 */
public class RestartWifiModuleResponse extends ServiceResponse {
	private final static String RESPONSETYPE = "RestartWiFiAccepted";
    @Expose
	@SerializedName(RESPONSETYPE)
    Boolean wasRestartWiFiAccepted = null;

    /**
     * to be sent (to client) when error happened (default is accepted = false)
     */
    public RestartWifiModuleResponse(Result aResult) {
		super(aResult);
		// Error responses always report the restart as not accepted.
		wasRestartWiFiAccepted = false;
	}

    /**
     * should be used in case that we got a response back and only used internally
     * 
     * @param aMessageJsonElement json
     * @throws RrProtocolException
     * @throws RrSyntaxException 
     */
    public RestartWifiModuleResponse(JsonElement aMessageJsonElement) throws RrProtocolException, RrSyntaxException {
		super(aMessageJsonElement, RESPONSETYPE, WifiResponseCodes.class);
		// An error result already parsed by the base constructor takes precedence, and the
		// accepted flag then stays null.
		if (result != null) {
			return;	// avoid further fooling around
		}
		// Accepted true gives SUCCESSS; false gives UNKNOWN_ERROR.
		if ((wasRestartWiFiAccepted = JsonHelper.getBoolean(aMessageJsonElement, RESPONSETYPE)) && result == null) {
			result = new Result(RrResponseCodes.SUCCESSS);
		} else {
			result = new Result(RrResponseCodes.UNKNOWN_ERROR);
		}
	}

    /**
     * should be used in case that we decide to send this message
     * 
     * @param aAcceptationFlag flag indicating that Wifi module IS restarting
     */
    public RestartWifiModuleResponse(Boolean aAcceptationFlag) {
    	wasRestartWiFiAccepted = aAcceptationFlag;
	}
}
