/*
 * Carries a new SSID and passphrase to the board as one nested WifiCredentials object under the
 * key SetWiFiCredentials. The client builds it from two strings, and the server rebuilds it from
 * that nested JSON. On the server, process asks the server listener for the reply. On the client,
 * deployResponse reports the credentials this request sent along with the reply's result.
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
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.wifi.WifiClientListener;
import com.veldanix.mob.services.wifi.WifiServerListener;
import com.veldanix.mob.services.wifi.params.WifiCredentials;
import com.veldanix.mob.utils.JsonHelper;

/**
 * Wifi credentials request (SET) object
 * 
 * Adheres to JSON format {SetWiFiCredentials: {passPhrase: ??, ssid: ??} }
 * 
 *         WifiClient wifiClient = new WifiClient(new WifiClientListener() { ...
 *         onSetWifiCredentialsResult(Result aResult, String aWifiSsid, String aPassPhrase) { ... } ...
 *         wifiClient.setWiFiCredentials("myWiFisid", "myWifiPassPhrase");
 */
public class SetWifiCredentialsRequest extends ServiceRequest {
	private final static String REQUESTTYPE = "SetWiFiCredentials";
    @Expose
	@SerializedName(REQUESTTYPE)
    private WifiCredentials setWiFiCredentials;

    public SetWifiCredentialsRequest() {
    	super(SetWifiCredentialsResponse.class);
    }

    public SetWifiCredentialsRequest(String aSsid, String aPassPhrase) {
    	this();
		setWiFiCredentials = new WifiCredentials(aSsid, aPassPhrase);
	}

    /* parse (server side) might throw exceptions */
    public SetWifiCredentialsRequest(JsonElement aMessageJsonElement) throws RrProtocolException, RrSyntaxException {
    	this();
		// Only the nested element under SetWiFiCredentials is handed to WifiCredentials, which
		// then reads the fields from it.
		setWiFiCredentials = new WifiCredentials(JsonHelper.getJsonElement(aMessageJsonElement, REQUESTTYPE));
	}

	@Override
	public void process(RRListener aListener) {
		WifiServerListener lWifiListener = (WifiServerListener) aListener;
		// The server callback takes the passphrase first and the SSID second, the reverse of the
		// client callback below. Swapping them here would store the passphrase as the network
		// name.
		response = lWifiListener.onSetWifiCredentials(setWiFiCredentials.passPhrase, setWiFiCredentials.ssid);
	}

	@Override
	public Response responseFactory(Result aResult) {
		return new SetWifiCredentialsResponse(aResult);
	}

	@Override
	public void deployResponse(RRListener aListener) {
		WifiClientListener lWifiListener = (WifiClientListener) aListener;
		SetWifiCredentialsResponse lResponse = (SetWifiCredentialsResponse)response;
		// The order here is SSID then passphrase, matching onSetWifiCredentialsResult, and both
		// values come from this request, not from the reply.
		lWifiListener.onSetWifiCredentialsResult(lResponse.result(), setWiFiCredentials.ssid, setWiFiCredentials.passPhrase);
	}

}
