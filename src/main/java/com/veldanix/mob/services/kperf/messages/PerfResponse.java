/*
 * Describes a probe reply: the shared header plus the size of the received buffer. Unlike a
 * request, the sender passes in both started and sentTime, so values taken from a request can be
 * carried back unchanged. The JSON constructor reads the same five tags.
 */
package com.veldanix.mob.services.kperf.messages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.utils.JsonHelper;

public class PerfResponse extends PerfPackage {
	@Expose
	@SerializedName(BUFSIZE_TAG)
	public int bufSize;

	public PerfResponse(int seqNr, long started, long sentTime, int bufSize) {
		ptype = PERFTYPE_TYPE_RESPONSE;
		this.seqNr = seqNr;
		this.started = started;
		this.sentTime = sentTime;
		this.bufSize = bufSize;
	}

	/**
	 * The fields are read in the same order as they are declared. Any field that JsonHelper cannot
	 * read raises its exception out of this constructor.
	 */
	public PerfResponse(JsonElement item) throws RrProtocolException, RrSyntaxException {
		super();

		this.ptype = JsonHelper.getString(item, PERFTYPE_TAG);
		this.seqNr = JsonHelper.getInt(item, SEQNR_TAG);
		this.started = JsonHelper.getLong(item, STARTTIME_TAG);
		this.sentTime = JsonHelper.getLong(item, SENT_TAG);
		this.bufSize = JsonHelper.getInt(item, BUFSIZE_TAG);
	}

}
