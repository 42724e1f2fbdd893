/*
 * Request for the server's log status. Its only payload is a Boolean flag, which the JSON
 * constructor requires to be true. process then asks the server listener for the status with no
 * arguments and stores the returned reply. deployResponse passes the result and the log status to
 * the client listener, and responseFactory wraps a given result in an empty reply.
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

public class GetLogStatusRequest extends ServiceRequest {

	private static final String REQUESTTYPE = "GetLogStatus";

	@SerializedName(REQUESTTYPE)
	@Expose
	private Boolean getLogStatus;

	private GetLogStatusRequest() {
		super(GetLogStatusResponse.class);
	}

	/**
	 * No check is made here, so the sending side can build a request whose flag is false or null.
	 */
	public GetLogStatusRequest(Boolean getLogStatus) {
		this();
		this.getLogStatus = getLogStatus;
	}

	public GetLogStatusRequest(JsonElement e)
			throws RrProtocolException, RrSyntaxException {
		this();
		getLogStatus = JsonHelper.getBoolean(e, REQUESTTYPE);
		// A false flag means the status was not requested, so construction fails with a protocol
		// error and the request is never processed.
		if (!getLogStatus) {
			throw new MobProtocolData("GetLogStatus flag equals false");
		}
	}

	@Override
	public void process(RRListener serverListener) {
		response = ((LoggingServerListener) serverListener).onGetLogStatus();
	}

	@Override
	public Response responseFactory(Result r) {
		return new GetLogStatusResponse(r);
	}

	/**
	 * The cast assumes the stored reply is a GetLogStatusResponse, and its logStatus is null when
	 * that reply was built from a bare result.
	 */
	@Override
	public void deployResponse(RRListener clientListener) {
		((LoggingClientListener) clientListener).onGetLogStatusResult(
				response.result(),
				((GetLogStatusResponse) response).logStatus);
	}
}
