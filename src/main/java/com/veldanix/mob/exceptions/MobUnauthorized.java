/*
 * Wraps a reason in a protocol exception tagged with the UNAUTHORIZED response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobUnauthorized extends RrProtocolException {

    public MobUnauthorized(String reason) {
        super(MobResponseCodes.UNAUTHORIZED, reason);
    }
}
