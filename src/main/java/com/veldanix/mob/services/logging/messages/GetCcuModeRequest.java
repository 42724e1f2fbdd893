/*
 * Request asking the server for the current CCU mode, answered by the shared CcuModeResponse. The
 * payload is only a flag: process ignores it, calls the server listener with no arguments and
 * stores the reply. deployResponse passes the result and the returned mode to the client listener.
 */
package com.veldanix.mob.services.logging.messages;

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
import com.veldanix.mob.services.logging.LoggingClientListener;
import com.veldanix.mob.services.logging.LoggingServerListener;
import com.veldanix.mob.utils.JsonHelper;

public class GetCcuModeRequest extends ServiceRequest {

	private static final String REQUESTTYPE = "GetCCUMode";

	@SerializedName(REQUESTTYPE)
	@Expose
	private Boolean getCcuMode;

	private GetCcuModeRequest() {
		super( CcuModeResponse.class );
	}

	/**
	 * The flag is stored as given, and only the JSON path below checks its value.
	 */
	public GetCcuModeRequest(Boolean getCcuMode) {
		this();
		this.getCcuMode = getCcuMode;
	}

	public GetCcuModeRequest(JsonElement e)
			throws RrProtocolException,	RrSyntaxException {
		this();
		getCcuMode = JsonHelper.getBoolean(e, REQUESTTYPE);
		// A received flag of false is a protocol error, so the request object is not built and the
		// server listener is never asked.
		if (!getCcuMode) {
			throw new MobProtocolData(REQUESTTYPE + " flag equals false");
		}
	}

	@Override
	public void process(RRListener serverListener) {
		response = ((LoggingServerListener) serverListener).onGetCcuMode();
	}

	/**
	 * This request shares CcuModeResponse with SetCcuModeRequest, so a reply wrapped from a bare
	 * result carries a null mode.
	 */
	@Override
	public Response responseFactory(Result r) {
		return new CcuModeResponse(r);
	}

	@Override
	public void deployResponse(RRListener clientListener) {
		((LoggingClientListener) clientListener).onGetCcuModeResult(
				response.result(),
				((CcuModeResponse) response).ccuMode);
	}
}
