/*
 * Carries a request to restart the wifi module. The client sets a flag that goes on the wire under
 * RestartWiFiModule, and the server rebuilds the request from JSON. On the server, process obtains
 * the reply from the server listener. On the client, deployResponse passes only the reply's result
 * to the client listener. Unlike the CCU ID request, its no-argument constructor is public.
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
 * Wifi module RE-boot object.
 * 
 *         Usage:
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ...
 * 
 *         onRestartWifiModuleResult(Result aResult) { ... } ...
 *         wifiClient.restartWifiModule();
 */
public class RestartWifiModuleRequest extends ServiceRequest {
	private final static String REQUESTTYPE = "RestartWiFiModule";
    @Expose
	@SerializedName(REQUESTTYPE)
    private Boolean shallRestartWiFiModule;

    /**
     * Registers RestartWifiModuleResponse.class with ServiceRequest. The other two constructors
     * call this before setting the flag.
     */
    public RestartWifiModuleRequest() {
    	super(RestartWifiModuleResponse.class);
    }

    /**
     * public constructor for client
     * 
     * @param aRestartWiFiModuleFlag flag expressing if Wifi shall be restarted (always {@code true})
     */
	public RestartWifiModuleRequest(boolean aRestartWiFiModuleFlag) {
		this();
		shallRestartWiFiModule = aRestartWiFiModuleFlag;
	}

	public RestartWifiModuleRequest(JsonElement aMessageJsonElement) throws RrProtocolException, RrSyntaxException {
    	this();

    	shallRestartWiFiModule = JsonHelper.getBoolean(aMessageJsonElement, REQUESTTYPE);
    	// A false flag is rejected with MobProtocolData. WifiServer does not catch this, so
    	// parsing stops instead of moving on to the next request type.
    	if (shallRestartWiFiModule == false)
    		throw new MobProtocolData(REQUESTTYPE + " flag equals false");
	}

	@Override
	public void process(RRListener aListener) {
		WifiServerListener lWifiListener = (WifiServerListener) aListener;
		response = lWifiListener.onRestartWifiModule();
	}

	@Override
	public Response responseFactory(Result aResult) {
		// Error replies built here carry the given result, and their accepted flag is set to
		// false.
		return new RestartWifiModuleResponse(aResult);
	}

	@Override
	public void deployResponse(RRListener aListener) {
		WifiClientListener lWifiListener = (WifiClientListener) aListener;
		RestartWifiModuleResponse lResponse = (RestartWifiModuleResponse)response;
		// The reply's accepted flag is not passed on, so the client listener learns only the
		// result.
		lWifiListener.onRestartWifiModuleResult(lResponse.result());
	}

}
