/*
 * Holds the vehicle status answer and decodes it from JSON. Server code builds it from a
 * VehicleStatus, and an error path builds it from a Result with no status. The JsonElement
 * constructor parses the "VehicleStatus" object, verifies it and stores the outcome in result
 * rather than throwing for invalid content.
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
import com.veldanix.mob.exceptions.MobProtocolArg;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseResponseCodes;
import com.veldanix.mob.services.base.params.VehicleStatus;

public class VehicleStatusResponse extends ServiceResponse {

	private static final String RESPONSETYPE = "VehicleStatus";

	@Expose @SerializedName(RESPONSETYPE)
	public VehicleStatus vehicleStatus;

	public VehicleStatusResponse(VehicleStatus vehicle) {
		super();
		this.vehicleStatus = vehicle;
	}

	public VehicleStatusResponse(Result result) {
		super(result);
		vehicleStatus = null;
	}

	public VehicleStatusResponse(JsonElement jsonElement)
				throws RrProtocolException, RrSyntaxException {
		super(jsonElement, RESPONSETYPE, BaseResponseCodes.class);

		// The superclass constructor sets result when the message already carries an outcome; then
		// there is no body to parse.
		if (result != null) {
			return;
		}

		try {
			// A message that is not a JSON object throws IllegalStateException, and each of the
			// four caught Gson failures is rethrown as RrSyntaxException.
			vehicleStatus = (new Gson()).fromJson(jsonElement.getAsJsonObject()
								.get(RESPONSETYPE), VehicleStatus.class);
		} catch (JsonParseException | IllegalStateException
											| UnsupportedOperationException | NumberFormatException e) {
			throw new RrSyntaxException(e.getMessage());
		}

		if (vehicleStatus == null) {
			result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, "empty Vehicle received");
		} else {  // Validate received data
			// Only MobProtocolArg and MobProtocolData become a RESPONSE_PROTOCOL result; any other
			// exception from verify leaves the constructor.
			try {
				vehicleStatus.verify();
				result = new Result(RrResponseCodes.SUCCESSS);
			} catch (MobProtocolArg | MobProtocolData e) {
				result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, e.getMessage());
			}
		}
	}
}
