/*
 * Lists the wifi-specific result codes used by wifi responses and the wifi exceptions. Each
 * constant's wire code is its own constant name, for example "NOT_SET", and its description is the
 * fixed text given to it at construction.
 */
package com.veldanix.mob.services.wifi;

import com.veldanix.kmrc.request_response.ResponseCode;

/**
 * Wifi infrastructure errors
 */
public enum WifiResponseCodes implements ResponseCode {

	FATAL_SETTINGERR("Application PW or Wi-Fi credentials could not be set. The memory condition is ambiguous."),

	GUIDELINE_VIOLATED("The password is not compliant with the password guidelines"),
	NOT_SET("Application PW or Wi-Fi credentials could not be set (are unchanged)");

	private String description;

	WifiResponseCodes(String aDescription) {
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
