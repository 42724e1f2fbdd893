/*
 * Reply carrying the data of one bucket. In the JSON constructor, a result already set by the base
 * stops parsing; otherwise Gson reads the BucketData object. Syntax failures throw
 * RrSyntaxException, while a missing object or one that fails verify becomes a protocol-error
 * result. The other constructors wrap a given result, or data to send, and GetBucketDataRequest
 * later compares that data against its spec.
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
import com.veldanix.mob.services.logging.params.BucketData;

public class GetBucketDataResponse extends ServiceResponse {

	static final String RESPONSETYPE = "BucketData";

	@SerializedName(RESPONSETYPE)
	@Expose
	public BucketData bucketData;

	public GetBucketDataResponse(JsonElement e) throws RrProtocolException, RrSyntaxException {
		super(e, RESPONSETYPE, LoggingResponseCodes.class);
		// Cleared first, so a reply whose result the base already set carries no data.
		this.bucketData = null;
		if (result != null) {
			return;
		}

		try {
			Gson gson = new Gson();
			this.bucketData = gson.fromJson(e.getAsJsonObject().get(RESPONSETYPE), BucketData.class);
		} catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException ex) {
			throw new RrSyntaxException(ex.getMessage());
		}
		// SUCCESSS is set only after verify returns, so a verify failure leaves a protocol-error
		// result carrying the verify message.
		if (bucketData != null) {
			try {
				bucketData.verify();
				result = new Result(RrResponseCodes.SUCCESSS);
			} catch (RrProtocolException ex) {
				result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, ex.getMessage());
			}
		} else {
			// Reached when the BucketData field is absent or holds JSON null.
			result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, RESPONSETYPE + "is null");
		}
	}

	public GetBucketDataResponse(Result r) {
		super(r);
	}

	public GetBucketDataResponse(BucketData bucketData) {
		this.bucketData = bucketData;
	}
}
