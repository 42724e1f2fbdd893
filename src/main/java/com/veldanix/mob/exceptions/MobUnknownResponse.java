/*
 * Wraps a reason in a protocol exception tagged with the RESPONSE_UKN response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobUnknownResponse extends RrProtocolException {

    public MobUnknownResponse(String reason) {
        super(MobResponseCodes.RESPONSE_UKN, reason);
    }
}
