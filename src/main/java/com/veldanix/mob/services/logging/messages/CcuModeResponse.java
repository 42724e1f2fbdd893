/*
 * Carries the CCU mode reply that both the get and the set CCU mode requests expect. The JSON
 * constructor reads the mode string only when the base constructor left no result, and it turns an
 * invalid mode into a protocol-error result instead of throwing. The other two constructors wrap a
 * given result, or a mode to send back.
 */
package com.veldanix.mob.services.logging.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.logging.LoggingResponseCodes;
import com.veldanix.mob.services.logging.params.LoggingParams;
import com.veldanix.mob.utils.Formatter;
import com.veldanix.mob.utils.JsonHelper;

public class CcuModeResponse extends ServiceResponse {

	static final String RESPONSETYPE = "CCUMode";

	@SerializedName("CCUMode")
	@Expose
	public String ccuMode;

	public CcuModeResponse(JsonElement e)
			throws RrProtocolException, RrSyntaxException {
		super(e, RESPONSETYPE, LoggingResponseCodes.class);
		// The mode is cleared before the early return, so a reply whose result the base already
		// set reaches the listener with a null mode.
		this.ccuMode = null;
		if (result != null)
			return;

		ccuMode = JsonHelper.getString(e, RESPONSETYPE);
		// An invalid mode is recorded as a protocol-error result rather than thrown, so the reply
		// object still exists and the client listener still receives it.
		if (LoggingParams.isInValidCcuMode(ccuMode)) {
			result = new Result(MobResponseCodes.RESPONSE_PROTOCOL,
					Formatter.errKV(RESPONSETYPE, ccuMode, "invalid value"));
			return;
		}
		// Success is set only after the mode has passed the same validity check that
		// SetCcuModeRequest applies to incoming requests.
		result = new Result(RrResponseCodes.SUCCESSS);
	}

	public CcuModeResponse(Result r) {
		super(r);
	}

	public CcuModeResponse(String ccuMode) {
		this.ccuMode = ccuMode;
	}
}
