/*
 * Models the request for the CCU status: process asks the server-side listener for the answer, and
 * deployResponse hands the decoded ccuStatus and its result to the client listener. The
 * no-argument constructor builds an outgoing request, while the JsonElement constructor parses an
 * incoming one and rejects any whose "Get" value names a different option. The inherited response
 * field links the steps, so it must be filled before deployResponse casts and reads it.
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
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.base.BaseClientListener;
import com.veldanix.mob.services.base.BaseGetOption;
import com.veldanix.mob.services.base.BaseServerListener;
import com.veldanix.mob.utils.JsonHelper;

public class GetCcuStatusRequest extends ServiceRequest
{
	private static final String REQUESTTYPE = "Get";

	/**
	 * The "Get" key is shared with VehicleStatusRequest; only this enum value tells the two apart.
	 */
	@Expose @SerializedName(REQUESTTYPE)
	private BaseGetOption get = BaseGetOption.CCUStatus;

	public GetCcuStatusRequest()
	{
		super(GetCcuStatusResponse.class);
	}

	public GetCcuStatusRequest(JsonElement jsonElement)
					throws RrProtocolException, RrSyntaxException
	{
		this();
		get = BaseGetOption.valueOf(JsonHelper.getString(jsonElement, REQUESTTYPE));
		// A well-formed request for another option, such as VehicleStatus, reaches this check and
		// is refused.
		if(get != BaseGetOption.CCUStatus)
		{
			throw new MobKeyDoesNotExist("not a " + this.getClass().getSimpleName() + " request");
		}
	}

	@Override
	public void process(RRListener rrListener)
	{
		response = ((BaseServerListener)rrListener).onGetCcuStatus();
	}

	@Override
	public Response responseFactory(Result result)
	{
		return new GetCcuStatusResponse(result);
	}

	@Override
	public void deployResponse(RRListener rrListener)
	{
		((BaseClientListener)rrListener).onGetCcuStatusResult(response.result(),
																													((GetCcuStatusResponse)response).ccuStatus);
	}

}
