/*
 * Reply carrying the log status. The JSON constructor defers to the base for replies whose result
 * it already set, then parses the LogStatus object with Gson. Parsing faults throw
 * RrSyntaxException, while a missing object, or one that fails verify, becomes a protocol-error
 * result rather than an exception. The other constructors wrap a given result, or a status to send
 * back.
 */
package com.veldanix.mob.services.logging.messages;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.logging.LoggingResponseCodes;
import com.veldanix.mob.services.logging.params.LogStatus;

public class GetLogStatusResponse extends ServiceResponse {

	static final String RESPONSETYPE = "LogStatus";

	@SerializedName(RESPONSETYPE)
	@Expose
	public LogStatus logStatus;

	public GetLogStatusResponse(JsonElement e) throws RrProtocolException, RrSyntaxException {
		super(e, RESPONSETYPE, LoggingResponseCodes.class);
		// Cleared first, so a reply whose result the base already set never carries a status.
		this.logStatus = null;
		if (result != null) {
			return;
		}
		try {
			Gson gson = new Gson();
			this.logStatus = gson.fromJson(e.getAsJsonObject().get(RESPONSETYPE), LogStatus.class);
		} catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException ex) {
			throw new RrSyntaxException(ex.getMessage());
		}
		// An absent LogStatus field, or one holding JSON null, ends here.
		if (logStatus == null) {
			result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, RESPONSETYPE + " is null");
		} else {
			try {
				logStatus.verify();
				// Success is set only after verify returns, so a failing status leaves the
				// protocol-error result carrying the verify message.
				result = new Result(RrResponseCodes.SUCCESSS);
			} catch (RrProtocolException ex) {
				result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, ex.getMessage());
			}
		}
	}

	public GetLogStatusResponse(Result r) {
		super(r);
	}

	public GetLogStatusResponse(LogStatus logStatus) {
		this.logStatus = logStatus;
	}
}
