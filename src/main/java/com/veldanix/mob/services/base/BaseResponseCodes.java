package com.veldanix.mob.services.base;

import com.veldanix.kmrc.request_response.ResponseCode;

/**
 * Error codes a base service reply may carry. code() returns the constant name, so the client
 * maps the wire code back with valueOf.
 */
public enum BaseResponseCodes implements ResponseCode {

	LED_VAL_OOR("LED brightness value is out of range (0..100)"),
	NO_FACTORY_RST("Factory reset could not be performed");

	private String description;

	BaseResponseCodes(String aDescription) {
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
