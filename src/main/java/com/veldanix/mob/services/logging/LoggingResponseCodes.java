package com.veldanix.mob.services.logging;

import com.veldanix.kmrc.request_response.ResponseCode;

/**
 * Error codes a logging service reply may carry. code() returns the constant name, so the client
 * maps the wire code back with valueOf.
 */
public enum LoggingResponseCodes implements ResponseCode {

	ILLEGAL_BUCKETNO("The requested bucket number does not exist"),
	WRG_CCUMODE("The request is not allowed in the current CCU mode");

	private String description;

	LoggingResponseCodes(String aDescription) {
		this.description = aDescription;
	}

	@Override
	public String code() {
		return name();
	}

	@Override
	public String description() {
		return description;
	}

}
