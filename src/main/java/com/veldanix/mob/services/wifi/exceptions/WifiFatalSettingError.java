/*
 * A ready-made protocol exception that always carries the FATAL_SETTINGERR wifi code together with
 * a message supplied by the caller.
 */
package com.veldanix.mob.services.wifi.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.wifi.WifiResponseCodes;

/**
 * wifi fatal setting ERROR (pre-made) exception
 * 
 */
public class WifiFatalSettingError extends RrProtocolException {
	public WifiFatalSettingError(String aMessage) {
		super(WifiResponseCodes.FATAL_SETTINGERR, aMessage);
	}
}
