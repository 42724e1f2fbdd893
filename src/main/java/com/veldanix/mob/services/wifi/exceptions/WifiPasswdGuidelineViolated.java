/*
 * A ready-made protocol exception that always carries the GUIDELINE_VIOLATED wifi code, for
 * passwords that break the guidelines, plus a message from the caller.
 */
package com.veldanix.mob.services.wifi.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.wifi.WifiResponseCodes;

/**
 * wifi password guideline violated (pre-made) exception
 * 
 */
public class WifiPasswdGuidelineViolated extends RrProtocolException {
	public WifiPasswdGuidelineViolated(String aMessage) {
		super(WifiResponseCodes.GUIDELINE_VIOLATED, aMessage);
	}
}
