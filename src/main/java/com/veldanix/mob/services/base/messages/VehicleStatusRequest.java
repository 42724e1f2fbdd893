/*
 * Models the request for the vehicle status: process asks the server-side listener for a
 * VehicleStatusResponse, and deployResponse hands the decoded vehicleStatus with its result to the
 * client listener. Parsing an incoming message reads the "Get" value and refuses any option other
 * than VehicleStatus. The inherited response field must be filled before deployResponse runs,
 * since it casts and reads it.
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

public class VehicleStatusRequest extends ServiceRequest
{
	private static final String REQUESTTYPE = "Get";

	/**
	 * Shares the "Get" key with GetCcuStatusRequest; the enum value alone selects this request.
	 */
	@Expose @SerializedName(REQUESTTYPE)
	private BaseGetOption get = BaseGetOption.VehicleStatus;

	public VehicleStatusRequest()
	{
		super(VehicleStatusResponse.class);
	}

	public VehicleStatusRequest(JsonElement jsonElement)
					throws RrProtocolException, RrSyntaxException
	{
		this();
		get = BaseGetOption.valueOf(JsonHelper.getString(jsonElement, REQUESTTYPE));
		if(get != BaseGetOption.VehicleStatus)
		{
			throw new MobKeyDoesNotExist("not a " + this.getClass().getSimpleName() + " request");
		}
	}

	@Override
	public void process(RRListener rrListener)
	{
		response = ((BaseServerListener)rrListener).onGetVehicleStatus();
	}

	@Override
	public Response responseFactory(Result result)
	{
		// Wraps only a Result, so vehicleStatus stays null and the client listener gets a null
		// status on this path.
		return new VehicleStatusResponse(result);
	}

	@Override
	public void deployResponse(RRListener rrListener)
	{
		((BaseClientListener)rrListener).onGetVehicleStatusResult(response.result(),
																															((VehicleStatusResponse)response).vehicleStatus);
	}

}
