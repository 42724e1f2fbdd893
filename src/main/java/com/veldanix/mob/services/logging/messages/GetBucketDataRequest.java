/*
 * Request for the data of one bucket, named by a source type and a number held in a BucketGetSpec.
 * The receiving side parses and verifies the spec from JSON, and process asks the server listener
 * for that bucket. When a reply is attached, setResponse checks that a successful reply describes
 * the same bucket that was asked for. deployResponse then passes the result and the bucket data to
 * the client listener, and responseFactory wraps a given result in an empty reply.
 */
package com.veldanix.mob.services.logging.messages;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.logging.LoggingClientListener;
import com.veldanix.mob.services.logging.LoggingServerListener;
import com.veldanix.mob.services.logging.params.BucketGetSpec;
import com.veldanix.mob.utils.JsonHelper;

public class GetBucketDataRequest extends ServiceRequest {
	
	private static final String REQUESTTYPE = "GetBucketData";
	
	@SerializedName(REQUESTTYPE)
	@Expose
	private BucketGetSpec bucketGetSpec;
	
	private GetBucketDataRequest() {
		super(GetBucketDataResponse.class);
	}
	
	/**
	 * Only the type is null-checked here: the number is taken as given, and the spec is built
	 * without calling verify.
	 */
	public GetBucketDataRequest(String sourceType, int number) {
		this();
		if (sourceType == null)
			throw new IllegalArgumentException("bad request, sourceType is null");
		bucketGetSpec = new BucketGetSpec(sourceType, number);
	}
	
	public GetBucketDataRequest(JsonElement e) throws RrProtocolException, RrSyntaxException {
		this();
		// Gson errors and an element that is not an object are reported as syntax errors, kept
		// apart from the protocol errors thrown below.
		try {
			Gson gson = new Gson();
			bucketGetSpec = gson.fromJson(
					JsonHelper.getJsonElement(e, REQUESTTYPE), BucketGetSpec.class);
		} catch (JsonParseException | IllegalStateException
				| UnsupportedOperationException | NumberFormatException ex) {
			throw new RrSyntaxException(ex.getMessage());
		}
		// An absent GetBucketData field gives null from Gson and is treated as a protocol error,
		// not a syntax error.
		if (bucketGetSpec == null)
			throw new MobProtocolData(
					"get bucket data request received empty bucket spec object");
		// verify can throw, so a spec that fails its checks never reaches process.
		bucketGetSpec.verify();
	}
	
	@Override
	public void process(RRListener serverListener) {
		response = ((LoggingServerListener) serverListener).onGetBucketData(bucketGetSpec);
	}
	
	/**
	 * Marks a successful response as a protocol error when it refers to
	 * a different bucket than the one requested.
	 */
	@Override
	public  void setResponse(Response r) {
		// The base stores the reply first, and the checks below read it back through
		// this.response.
		super.setResponse(r);
		GetBucketDataResponse gResponse = (GetBucketDataResponse)this.response;
		// Only successful replies are compared, so an error reply keeps its own result.
		if (gResponse.result().getResponseCode() == RrResponseCodes.SUCCESSS) {
			// On a mismatch the result is downgraded in place to a protocol error. For example, if
			// bucket 3 was requested and the reply carries bucket 4, the client listener sees a
			// failure even though the server answered.
			if (!gResponse.bucketData.sourceType().equals(bucketGetSpec.sourceType()))
				response.result().set(MobResponseCodes.RESPONSE_PROTOCOL, "bucket source type in response doesnt match to bucket source type in request");
			// The numbers are compared with equals, so both sides are objects. If both fields
			// differ, this set runs after the one above, and its message is the last one applied.
			if (!gResponse.bucketData.number().equals(bucketGetSpec.number()))
				response.result().set(MobResponseCodes.RESPONSE_PROTOCOL, "bucket number in response doesnt match to bucket number in request");
		}
	}
	
	@Override
	public Response responseFactory(Result r) {
		return new GetBucketDataResponse(r);
	}
	
	@Override
	public void deployResponse(RRListener clientListener) {
		((LoggingClientListener) clientListener).onGetBucketDataResult(
				response.result(), ((GetBucketDataResponse) response).bucketData);
	}
}
