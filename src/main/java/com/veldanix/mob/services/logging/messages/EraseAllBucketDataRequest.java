/*
 * Request asking the server to erase all bucket data of one source type. The client builds it from
 * a source type string, and the receiving side builds it from JSON, checking the type through
 * BucketInfo. process hands the type to the server listener and stores its reply, and
 * responseFactory wraps a given result in an empty reply. deployResponse passes the result and the
 * returned bucket infos to the client listener.
 */
package com.veldanix.mob.services.logging.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.RRListener;
import com.veldanix.kmrc.request_response.Response;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.exceptions.MobProtocolData;
import com.veldanix.mob.mesages.ServiceRequest;
import com.veldanix.mob.services.logging.LoggingClientListener;
import com.veldanix.mob.services.logging.LoggingServerListener;
import com.veldanix.mob.services.logging.params.BucketInfo;
import com.veldanix.mob.utils.Formatter;
import com.veldanix.mob.utils.JsonHelper;

public class EraseAllBucketDataRequest extends ServiceRequest {
	
	private static final String REQUESTTYPE = "EraseAllBucketData";
	
	@SerializedName(REQUESTTYPE)
	@Expose
	private String sourceType;
	
	/**
	 * Every public constructor chains here, so the base always knows which response class to
	 * expect.
	 */
	private EraseAllBucketDataRequest() {
		super( EraseAllBucketDataResponse.class );
	}
	
	public EraseAllBucketDataRequest(String sourceType) {
		this();
		// On the sending side a null type is rejected with an unchecked exception, while the JSON
		// path below reports bad input as a protocol-data exception.
		if (sourceType == null) {
			throw new IllegalArgumentException("bad request, sourceType is null");
		}
		this.sourceType = sourceType;
	}
	
	public EraseAllBucketDataRequest(JsonElement e) throws RrProtocolException,
			RrSyntaxException {
		this();
		sourceType = JsonHelper.getString(e, REQUESTTYPE);
    	// An invalid type stops construction, so no request object exists for process to run.
    	if (BucketInfo.isInValidSourceType(sourceType))
			throw new MobProtocolData(Formatter.errKV(REQUESTTYPE, sourceType,
					"invalid value"));
	}
	
	@Override
	public void process(RRListener serverListener) {
		response = ((LoggingServerListener) serverListener).onEraseAllBucketData(
				sourceType);
	}
	
	@Override
	public Response responseFactory(Result r) {
		return new EraseAllBucketDataResponse(r);
	}
	
	/**
	 * The cast assumes the stored reply is an EraseAllBucketDataResponse, and its infoOfBuckets is
	 * null when that reply was built from a bare result.
	 */
	@Override
	public void deployResponse(RRListener clientListener) {
		((LoggingClientListener) clientListener)
		.onEraseAllBucketDataResult(
				response.result(),
				((EraseAllBucketDataResponse) response).infoOfBuckets);
	}
}
