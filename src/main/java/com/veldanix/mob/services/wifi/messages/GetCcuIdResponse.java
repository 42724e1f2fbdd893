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
 * CCU ID response object.
 * 
 *         Usage:
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ...
 * 
 *         onWifiGetCcuIdResult(Result aResult, String aCcuId) { ... } ...
 *         wifiClient.getCcuId();
 */
public class GetCcuIdResponse extends ServiceResponse {
	private final static String RESPONSETYPE = "CCUID";
    @Expose
	@SerializedName(RESPONSETYPE)
    public String ccuId = null;	// null on error

    /**
     * this constructor will be used if we received a valid response and thus a response object can be reconstructed
     */
    public GetCcuIdResponse(JsonElement aMessageJsonElement) throws RrProtocolException, RrSyntaxException {
		super(aMessageJsonElement, RESPONSETYPE, WifiResponseCodes.class);
		// When the base constructor already found an error result, no CCUID is read and ccuId
		// stays null.
		if (result != null) {
			return;
		}
		ccuId = JsonHelper.getString(aMessageJsonElement, RESPONSETYPE);
		// An empty ID counts as failure: "" gives UNKNOWN_ERROR, any other string SUCCESSS.
		if (!ccuId.isEmpty()) {
			result = new Result(RrResponseCodes.SUCCESSS);
		} else {
			result = new Result(RrResponseCodes.UNKNOWN_ERROR);
		}
	}

    /**
     * this constructor will be used internally for error handling, to be sent as an error response
     */
    GetCcuIdResponse(Result aResult) {
    	// Used by responseFactory for error replies; ccuId stays null.
    	super(aResult);
	}

    /**
     * this constructor will be available in case we successfully receive an Id
     */
    public GetCcuIdResponse(String aCcuId) {
		ccuId = aCcuId;
	}
}
