/*
 * Reports whether the CCU accepted a new LED brightness. The JsonElement constructor reads the
 * "LEDBrightAccepted" flag and turns it into result, so callers need only result for the outcome.
 */
package com.veldanix.mob.services.base.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

public class SetLedBrightResponse extends ServiceResponse
{
	private static final String RESPONSETYPE = "LEDBrightAccepted";

	@Expose @SerializedName(RESPONSETYPE)
	public Boolean ledBrightAccepted = null;

	public SetLedBrightResponse(Result result)
	{
		super(result);
		// A response built from a Result alone is treated as not accepted, so the flag is false
		// rather than null.
		this.ledBrightAccepted = false;
	}

	public SetLedBrightResponse(Boolean ledBrightAccepted)
	{
		this.ledBrightAccepted = ledBrightAccepted;
	}

	public SetLedBrightResponse(JsonElement jsonElement)
					throws RrProtocolException, RrSyntaxException
	{
		super(jsonElement, RESPONSETYPE, BaseResponseCodes.class);
		if(result != null)
		{
			return;
		}

		ledBrightAccepted = JsonHelper.getBoolean(jsonElement, RESPONSETYPE);
		// true maps to SUCCESSS and false to UNKNOWN_ERROR; the early return above means result is
		// still null on reaching this test.
		if(ledBrightAccepted && result == null)
		{
			result = new Result(RrResponseCodes.SUCCESSS);
		}
		else
		{
			result = new Result(RrResponseCodes.UNKNOWN_ERROR);
		}

	}

}
