/*
 * Reply to SetAutoStartRequest, carrying the auto-start state. In the JSON constructor, the base
 * settles the result first; otherwise the AutoStart Boolean is read and the result is set to
 * success, with no further validation. The other constructors wrap a given result, or the value to
 * send back.
 */
package com.veldanix.mob.services.logging.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.logging.LoggingResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

public class SetAutoStartResponse extends ServiceResponse {
	private static final String RESPONSETYPE = "AutoStart";

	@SerializedName(RESPONSETYPE)
	@Expose
	public Boolean isAutoStart;

	public SetAutoStartResponse(JsonElement e) throws RrProtocolException,
	RrSyntaxException {
		super(e, RESPONSETYPE, LoggingResponseCodes.class);
		// Left null when the base already produced a result, so such a reply carries no value.
		isAutoStart = null;
		if (result != null)
			return;
		isAutoStart = JsonHelper.getBoolean(e, RESPONSETYPE) && result == null;
		// Any value that is read, true or false, counts as success.
		result = new Result(RrResponseCodes.SUCCESSS);
	}

	public SetAutoStartResponse(Result result) {
		super(result);
	}

	public SetAutoStartResponse(Boolean isAutoStart) {
		this.isAutoStart = isAutoStart;
	}
}
