/*
 * Defines the JSON message shared by the performance probe requests and responses: a type tag,
 * sequence number, start time and send time, each stored under the tag names defined here.
 * Subclasses set ptype to one of the two type strings and add their own fields. Serialization
 * keeps only fields marked with @Expose.
 */
package com.veldanix.mob.services.kperf.messages;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerfPackage {
	/**
	 * Value stored in ptype by the PerfResponse and PerfRequest constructors that build a message
	 * from arguments.
	 */
	final static String PERFTYPE_TYPE_RESPONSE = "PerfResponse";
	final static String PERFTYPE_TYPE_REQUEST = "PerfRequest";

	final static String PERFTYPE_TAG = "PerfType";
	final static String SEQNR_TAG = "SeqNr";
	final static String STARTTIME_TAG = "StartTime";
	final static String SENT_TAG = "SentTime";
	final static String BUFSIZE_TAG = "Size";

	@Expose
	@SerializedName(PERFTYPE_TAG)
	public String ptype;

	@Expose
	@SerializedName(SEQNR_TAG)
	public int seqNr;

	@Expose
	@SerializedName(STARTTIME_TAG)
	public long started;
	
	@Expose
	@SerializedName(SENT_TAG)
	public long sentTime;
	
	public String getPtype() {
		return ptype;
	}

	public int getSeqNr() {
		return seqNr;
	}

	public long getStarted() {
		return started;
	}

	public long getSentTime() {
		return sentTime;
	}

	/**
	 * Passing getClass() makes Gson serialize the runtime subclass, so exposed subclass fields
	 * such as Buffer or Size are written too; String.getBytes() with no argument encodes with the
	 * platform default charset.
	 */
	public byte [] toByte () {
		 final GsonBuilder gsonBuilder = new GsonBuilder();
		 gsonBuilder.excludeFieldsWithoutExposeAnnotation();
		 final Gson gson = gsonBuilder.create();
		 String json = gson.toJson(this, getClass());
		 
		 return json.getBytes();
	}

}
