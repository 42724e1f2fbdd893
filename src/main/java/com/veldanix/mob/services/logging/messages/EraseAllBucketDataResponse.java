/*
 * Reply to the erase request, listing the bucket infos. The JSON constructor lets the base settle
 * the result first, then parses the InfoOfBuckets array with Gson and validates it. Malformed JSON
 * throws a syntax exception, while a null, empty or failing array becomes a protocol-error result.
 * The other constructors wrap a given result, or the infos to send.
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
import com.veldanix.mob.services.logging.params.BucketInfo;

public class EraseAllBucketDataResponse extends ServiceResponse {
	
	static final String RESPONSETYPE = "InfoOfBuckets";
	
	@SerializedName(RESPONSETYPE)
	@Expose
	public BucketInfo[] infoOfBuckets;
	
	public EraseAllBucketDataResponse(BucketInfo[] infoOfBuckets) {
		this.infoOfBuckets = infoOfBuckets;
	}
	
	public EraseAllBucketDataResponse(Result r) {
		super(r);
		infoOfBuckets = null;
	}
	
	public EraseAllBucketDataResponse(JsonElement e)
			throws RrProtocolException, RrSyntaxException {
		super(e, RESPONSETYPE, LoggingResponseCodes.class);
		if (result != null)
			return;
		
		// Gson failures and JSON access failures, such as an element that is not an object, are
		// all rethrown as RrSyntaxException, so callers handle one syntax error type.
		try {
			Gson gson = new Gson();
			infoOfBuckets = gson.fromJson(
					e.getAsJsonObject().get(RESPONSETYPE), BucketInfo[].class);
		} catch (JsonParseException | IllegalStateException
				| UnsupportedOperationException | NumberFormatException ex) {
			throw new RrSyntaxException(ex.getMessage());
		}
		
		// Success is assumed first and then replaced by whichever check below fails.
		result = new Result(RrResponseCodes.SUCCESSS);
		// A missing field parses to null and "[]" gives length 0, and both count as protocol
		// errors rather than syntax errors.
		if (infoOfBuckets == null)
			result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, RESPONSETYPE + " is null");
		else if (infoOfBuckets.length == 0)
			result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, RESPONSETYPE
					+ " is empty");
		else {
			try {
				for (BucketInfo info : infoOfBuckets) {
					// A JSON null inside the array, for example [{...}, null], ends the check at
					// that element with its own message.
					if (info == null) {
						result = new Result(MobResponseCodes.RESPONSE_PROTOCOL,
								"null bucket info element received in "
										+ RESPONSETYPE);
						return;
					}
					info.verify();
				}
			} catch (RrProtocolException ex) {
				result = new Result(MobResponseCodes.RESPONSE_PROTOCOL,
						ex.getMessage());
			}
		}
	}
}
