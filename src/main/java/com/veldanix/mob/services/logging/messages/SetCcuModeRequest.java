/*
 * Request setting the CCU mode, answered by the shared CcuModeResponse. The client rejects a null
 * mode, and the receiving side reads the mode from JSON and rejects values that LoggingParams
 * finds invalid, the same check CcuModeResponse applies to replies. process passes the mode to the
 * server listener and stores its reply. deployResponse gives the client listener the result and
 * the mode that the reply carries.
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
import com.veldanix.mob.services.logging.params.LoggingParams;
import com.veldanix.mob.utils.Formatter;
import com.veldanix.mob.utils.JsonHelper;

public class SetCcuModeRequest extends ServiceRequest {

	private static final String REQUESTTYPE = "SetCCUMode";

	@SerializedName(REQUESTTYPE)
	@Expose
	public String ccuMode;

	private SetCcuModeRequest() {
		super(CcuModeResponse.class);
	}

	/**
	 * Only null is rejected here, and whether the mode is valid is checked on the receiving side.
	 */
	public SetCcuModeRequest(String ccuMode) {
		this();
		if (ccuMode == null) {
			throw new IllegalArgumentException("bad request, ccuMode is null");
		}
		this.ccuMode = ccuMode;
	}

	public SetCcuModeRequest(JsonElement e)
			throws RrProtocolException,
			RrSyntaxException {
		this();
		ccuMode = JsonHelper.getString(e, REQUESTTYPE);
    	// An invalid mode stops construction, so process never forwards it to the server listener.
    	if (LoggingParams.isInValidCcuMode(ccuMode))
			throw new MobProtocolData(Formatter.errKV(REQUESTTYPE, ccuMode,
					"invalid value"));
	}

	@Override
	public void process(RRListener serverListener) {
		response = ((LoggingServerListener) serverListener).onSetCcuMode(ccuMode);
	}

	@Override
	public Response responseFactory(Result r) {
		return new CcuModeResponse(r);
	}

	/**
	 * The mode passed on comes from the reply, not from this request's own ccuMode, and it is null
	 * when the reply was built from a bare result.
	 */
	@Override
	public void deployResponse(RRListener clientListener) {
		((LoggingClientListener) clientListener).onSetCcuModeResult(
				response.result(),
				((CcuModeResponse) response).ccuMode);
	}
}
