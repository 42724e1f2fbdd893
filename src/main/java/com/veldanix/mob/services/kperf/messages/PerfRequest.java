/*
 * Describes a probe request: the shared header plus a response flag and a string payload. One
 * constructor builds a request to send, stamping the current time as the send time. The other
 * rebuilds a request from a parsed JSON element by reading each field by its tag.
 */
package com.veldanix.mob.services.kperf.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.utils.JsonHelper;

public class PerfRequest extends PerfPackage {

	/**
	 * The JSON key is spelled exactly like the field, so both sides must use this exact spelling
	 * to match.
	 */
	private final static String RESPONSESIRED_TAG = "respnseDesired";
	private final static String BUFFER_TAG = "Buffer";

	@Expose
	@SerializedName(RESPONSESIRED_TAG)
	private boolean respnseDesired;

	@Expose
	@SerializedName(BUFFER_TAG)
	private String buffer;

	/**
	 * sentTime is taken from System.currentTimeMillis() when the object is built, while started is
	 * supplied by the caller, so the two can differ.
	 */
	public PerfRequest(int seqNr, boolean respnseDesired, long started, String buffer) {
		ptype = PERFTYPE_TYPE_REQUEST;
		this.respnseDesired = respnseDesired;
		this.seqNr = seqNr;
		this.started = started;
		this.sentTime = System.currentTimeMillis();
		this.buffer = buffer;
	}
	
	/**
	 * Each JsonHelper call may throw the protocol or syntax exception, which ends construction.
	 * ptype is copied from the input as given rather than set to the request type.
	 */
	public PerfRequest(JsonElement item) throws RrProtocolException, RrSyntaxException {
		super();
		
		this.ptype = JsonHelper.getString(item, PERFTYPE_TAG);
		this.respnseDesired = JsonHelper.getBoolean(item, RESPONSESIRED_TAG);
		this.seqNr = JsonHelper.getInt(item, SEQNR_TAG);
		this.started = JsonHelper.getLong(item, STARTTIME_TAG);
		this.sentTime = JsonHelper.getLong(item, SENT_TAG);
		this.buffer = JsonHelper.getString(item, BUFFER_TAG);
		
	}

	public boolean isRespnseDesired() {
		return respnseDesired;
	}

	public String getBuffer() {
		return buffer;
	}

}
