/*
 * Carries a request for the board's CCU ID through both ends of the exchange. The client builds it
 * with a flag, which goes on the wire under GetCCUID, and the server rebuilds it from JSON. On the
 * server, process asks the server listener for the reply. On the client, deployResponse hands the
 * reply's result and ID to the client listener.
 */
package com.veldanix.mob.services.wifi.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.wifi.WifiClientListener;
import com.veldanix.mob.services.wifi.WifiServerListener;
import com.veldanix.mob.utils.JsonHelper;

/**
 * CCU ID request object.
 * 
 *         Usage:
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ...
 *         onWifiGetCcuIdResult(Result aResult, String aCcuId) { ... } ...
 *         wifiClient.getCcuId();
 */
public class GetCcuIdRequest extends ServiceRequest {
	private final static String REQUESTTYPE = "GetCCUID";
    @Expose
	@SerializedName(REQUESTTYPE)
    private Boolean shallGetCcuId;
    
    /**
     * Every constructor runs this first, so GetCcuIdResponse.class is registered with
     * ServiceRequest as the response type.
     */
    private GetCcuIdRequest() {
    	super(GetCcuIdResponse.class);
    }

    /**
     * public constructor for client
     * 
     * @param aShallGetCcuId is used as flag fixed {@code true} value
     * (otherwise there would be no use in sending this)
     */
    public GetCcuIdRequest(Boolean aShallGetCcuId) {
    	this();
		shallGetCcuId = aShallGetCcuId;
	}

    public GetCcuIdRequest(JsonElement aMessageJsonElement) throws RrProtocolException, RrSyntaxException {
    	this();

    	shallGetCcuId = JsonHelper.getBoolean(aMessageJsonElement, REQUESTTYPE);
    	// A flag that is present but false is refused with MobProtocolData. WifiServer does not
    	// catch this, so it does not go on to try other request types.
    	if (shallGetCcuId == false)
    		throw new MobProtocolData(REQUESTTYPE + " flag equals false");
    }

	@Override
	public void process(RRListener aListener) {
		WifiServerListener lWifiListener = (WifiServerListener) aListener;
		// The listener's return value becomes this request's response. The listener must implement
		// WifiServerListener or the cast fails.
		response = lWifiListener.onGetCcuI();
	}

	@Override
	public Response responseFactory(Result aResult) {
		return new GetCcuIdResponse(aResult);
	}

	@Override
	public void deployResponse(RRListener aListener) {
		WifiClientListener lWifiListener = (WifiClientListener) aListener;
		GetCcuIdResponse lResponse = (GetCcuIdResponse)response;
		// ccuId is null when the response came from responseFactory, because that constructor sets
		// only the result.
		lWifiListener.onWifiGetCcuIdResult(lResponse.result(), lResponse.ccuId);
	}
}
