/*
 * Holds the CCU status answer and decodes it from JSON. Server code builds it from a CcuStatus,
 * and an error path builds it from a Result alone with ccuStatus left null. The JsonElement
 * constructor parses the "CCUStatus" object, runs its verify checks and records the outcome in
 * result.
 */
package com.veldanix.mob.services.base.messages;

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
import com.veldanix.mob.services.base.BaseResponseCodes;
import com.veldanix.mob.services.base.params.CcuStatus;

public class GetCcuStatusResponse extends ServiceResponse
{
	private static final String RESPONSETYPE = "CCUStatus";

	@Expose @SerializedName(RESPONSETYPE)
	public CcuStatus ccuStatus = null;

	public GetCcuStatusResponse(CcuStatus ccuStatus)
	{
		this.ccuStatus = ccuStatus;
	}


	public GetCcuStatusResponse(Result result)
	{
		super(result);
	}

	public GetCcuStatusResponse(JsonElement jsonElement)
					throws RrProtocolException, RrSyntaxException
	{
		super(jsonElement, RESPONSETYPE, BaseResponseCodes.class);
		// A result set by the superclass constructor means the message already carries its
		// outcome, so no status body is parsed.
		if(result != null)
		{
			return;
		}

		try
		{
			// A missing "CCUStatus" key gives a null element, which Gson turns into null; a
			// message that is not a JSON object throws IllegalStateException and ends as
			// RrSyntaxException.
			ccuStatus = (new Gson()).fromJson(jsonElement.getAsJsonObject()
							.get(RESPONSETYPE), CcuStatus.class);
		}
		catch(JsonParseException
						| IllegalStateException
						| UnsupportedOperationException
						| NumberFormatException e)
		{
			throw new RrSyntaxException(e.getMessage());
		}

		if(ccuStatus == null)
		{
			result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, "empty ccu status received");
		}
		else
		{  // Validate received data
			// Verify failures become a protocol result instead of an exception, so the caller
			// still gets a response object.
			try
			{
				ccuStatus.verify();
				result = new Result(RrResponseCodes.SUCCESSS);
			}
			catch(RrProtocolException e)
			{
				result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, e.getMessage());
			}
		}
	}
}
