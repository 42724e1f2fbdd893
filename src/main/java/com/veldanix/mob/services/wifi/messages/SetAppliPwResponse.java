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
 * Wifi application password response object.
 * 
 *         Usage:
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ...
 * 
 *         onSetApplicationPwResult(Result aResult, String aApplicationPw) { ... } ...
 *         wifiClient.setApplicationPassword("newPassword");
 */
public class SetAppliPwResponse extends ServiceResponse {
	private final static String RESPONSETYPE = "AppliPwAccepted";
    @Expose
	@SerializedName(RESPONSETYPE)
    Boolean wasAppliPwAccepted = null;

    /**
     * should be used in case of an error
     */
    public SetAppliPwResponse(Result aResult) {
		super(aResult);
		// Error responses always report the password as not accepted.
		wasAppliPwAccepted = false;
	}

    /**
     * should be used in case that we got a response back and only used internally
     * 
     * @param aMessageJsonElement json
     * @throws RrProtocolException
     * @throws RrSyntaxException 
     */
    public SetAppliPwResponse(JsonElement aMessageJsonElement) throws RrProtocolException, RrSyntaxException {
		super(aMessageJsonElement, RESPONSETYPE, WifiResponseCodes.class);
		// An error result already parsed by the base constructor takes precedence, and the flag
		// then stays null.
		if (result != null) {
			return;
		}
		// Unlike the other responses, a false flag maps to GUIDELINE_VIOLATED rather than
		// UNKNOWN_ERROR.
		if ((wasAppliPwAccepted = JsonHelper.getBoolean(aMessageJsonElement, RESPONSETYPE)) && result == null) {
			result = new Result(RrResponseCodes.SUCCESSS);
		} else {
			result = new Result(WifiResponseCodes.GUIDELINE_VIOLATED);
		}
	}

    /**
     * should be used in case that we decide to send this message (to client)
     * 
     * @param aAcceptationFlag flag indicating that the password was accepted
     */
    public SetAppliPwResponse(Boolean aAcceptationFlag) {
    	wasAppliPwAccepted = aAcceptationFlag;
	}
}
