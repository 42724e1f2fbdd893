/*
 * Carries a requested LED brightness from client to server and back. The server listener receives
 * the value in process and returns the response; deployResponse then reports the result to the
 * client listener together with the brightness this request carried, not a value taken from the
 * response.
 */
package com.veldanix.mob.services.base.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.BaseServerListener;
import com.veldanix.mob.services.base.exceptions.BaseLedValueOutOfRange;
import com.veldanix.mob.utils.JsonHelper;

public class SetLedBrightRequest extends ServiceRequest
{
	private static final String REQUESTTYPE = "SetLEDBright";

	@Expose @SerializedName(REQUESTTYPE)
	private Integer ledBrightness;

	public SetLedBrightRequest()
	{
		super(SetLedBrightResponse.class);

	}

	public SetLedBrightRequest(Integer ledBrightness)
	{
		this();
		// No range check happens here; only the JSON constructor enforces the 0 to 100 bounds.
		this.ledBrightness = ledBrightness;
	}

	public SetLedBrightRequest(JsonElement jsonElement)
					throws RrProtocolException, RrSyntaxException
	{
		this();

		ledBrightness = JsonHelper.getInt(jsonElement, REQUESTTYPE);
		// Both bounds are inclusive: 0 and 100 pass, while -1 or 101 throws BaseLedValueOutOfRange
		// before the request reaches any listener.
		if(ledBrightness < 0 || ledBrightness > 100)
		{
			throw new BaseLedValueOutOfRange(
							"SetLEDBright value out of range '" + ledBrightness + "'");
		}
	}

	@Override
	public void process(RRListener rrListener)
	{
		response = ((BaseServerListener)rrListener).onSetLedBrightness(ledBrightness);
	}

	@Override
	public Response responseFactory(Result result)
	{
		return new SetLedBrightResponse(result);
	}

	@Override
	public void deployResponse(RRListener rrListener)
	{
		((BaseClientListener)rrListener).onSetLedBrightnessResult(response.result(),
																															ledBrightness);
	}

}
