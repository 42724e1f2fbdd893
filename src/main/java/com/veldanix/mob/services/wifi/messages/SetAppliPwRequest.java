/*
 * Carries a new application password to the board. The client wraps a non-null string. The server
 * rebuilds it from the SetAppliPw key and has it checked by AccessControl.verifyPassword. On the
 * server, process asks the access-control side of the listener for the reply. On the client,
 * deployResponse reports the password held by this request together with the reply's result.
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
import com.veldanix.mob.access.AccessControl;
import com.veldanix.mob.access.AccessControlRoot;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.wifi.WifiClientListener;
import com.veldanix.mob.utils.JsonHelper;

/**
 * Wifi (instance)application password request (SET) object
 * 
 *         Usage:
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ...
 * 
 *         onSetApplicationPwResult(Result aResult, String aApplicationPw) { ... } ...
 *         wifiClient.setApplicationPassword("newPassword");
 */
public class SetAppliPwRequest extends ServiceRequest {
	private final static String REQUESTTYPE = "SetAppliPw";
    @Expose
	@SerializedName(REQUESTTYPE)
    private String applicationPw;

    public SetAppliPwRequest() {
    	super(SetAppliPwResponse.class);
    }

    /**
     * public constructor for client
     * 
     * @param aApplicationPw password to be set on Wifi server
     */
    public SetAppliPwRequest(String aApplicationPw) {
    	this();
    	// Null is refused here with IllegalArgumentException before the field is set.
    	if (aApplicationPw == null)
    		throw new IllegalArgumentException("bad request, isAutoStartAsString does not exist");
    	applicationPw = aApplicationPw;
	}

    /* throws to inform about the parsing found unspecified problem */
    public SetAppliPwRequest(JsonElement aMessageJsonElement) throws RrProtocolException, RrSyntaxException {
    	this();

    	applicationPw = JsonHelper.getString(aMessageJsonElement, REQUESTTYPE);
    	// A null value is rejected with MobProtocolData, so only a non-null password reaches
    	// verifyPassword.
    	if (applicationPw == null)
    		throw new MobProtocolData(REQUESTTYPE + " value is null");

    	AccessControl.verifyPassword(applicationPw);
	}

	@Override
	public void process(RRListener aListener) {
		// The cast is to AccessControlRoot, not WifiServerListener. Because WifiServerListener
		// extends AccessControlRoot, any wifi server listener is accepted, and the password goes
		// to onSetApplicationPw.
		AccessControlRoot lAcListener = (AccessControlRoot) aListener;
		response = lAcListener.onSetApplicationPw(applicationPw);
	}

	@Override
	public Response responseFactory(Result aResult) {
		return new SetAppliPwResponse(aResult);
	}

	@Override
	public void deployResponse(RRListener aListener) {
		WifiClientListener lWifiListener = (WifiClientListener) aListener;
		SetAppliPwResponse lResponse = (SetAppliPwResponse)response;
		// The password given to the listener is the one this request sent, not a value read from
		// the reply.
		lWifiListener.onSetApplicationPwResult(lResponse.result(), applicationPw);
	}

}
