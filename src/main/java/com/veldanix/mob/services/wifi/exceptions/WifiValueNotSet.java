/*
 * A ready-made protocol exception that always carries the NOT_SET wifi code together with a
 * message supplied by the caller.
 */
package com.veldanix.mob.services.wifi.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.wifi.WifiResponseCodes;

/**
 * wifi Value not set (pre-made) exception
 * 
 */
public class WifiValueNotSet extends RrProtocolException {
	public WifiValueNotSet(String aMessage) {
		super(WifiResponseCodes.NOT_SET, aMessage);
	}
}
