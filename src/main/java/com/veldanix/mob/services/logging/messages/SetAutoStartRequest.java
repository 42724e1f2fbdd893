/*
 * Request setting whether logging starts automatically. The client builds it from a primitive
 * boolean and the receiving side from a JSON Boolean, with no further check. process passes the
 * flag to the server listener and stores the reply. deployResponse reports the result together
 * with the auto-start value taken from that reply, not from this request.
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
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.logging.LoggingClientListener;
import com.veldanix.mob.services.logging.LoggingServerListener;
import com.veldanix.mob.utils.JsonHelper;

public class SetAutoStartRequest extends ServiceRequest {

	private static final String REQUESTTYPE = "SetAutoStart";

	@SerializedName(REQUESTTYPE)
	@Expose
	private Boolean isAutoStart;

	private SetAutoStartRequest() {
		super(SetAutoStartResponse.class);
	}

	/**
	 * Because the parameter is a primitive, the field is never null on the sending side.
	 */
	public SetAutoStartRequest(boolean isAutoStart) {
		this();
		this.isAutoStart = isAutoStart;
	}

	public SetAutoStartRequest(JsonElement e) throws RrProtocolException,
			RrSyntaxException {
		this();
		// The value JsonHelper returns is kept as it is, unlike the flag requests that reject
		// false.
		isAutoStart = JsonHelper.getBoolean(e, REQUESTTYPE);
	}

	@Override
	public void process(RRListener serverListener) {
		response = ((LoggingServerListener) serverListener).onSetAutoStart(isAutoStart);
	}

	@Override
	public Response responseFactory(Result r) {
		return new SetAutoStartResponse(r);
	}

	@Override
	public void deployResponse(RRListener clientListener) {
		((LoggingClientListener) clientListener).onSetAutoStartResult(
				response.result(),
				((SetAutoStartResponse) response).isAutoStart);
	}
}
