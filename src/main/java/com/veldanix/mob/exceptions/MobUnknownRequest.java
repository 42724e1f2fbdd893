/*
 * Wraps a reason in a protocol exception tagged with the REQUEST_UKN response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobUnknownRequest extends RrProtocolException {

    public MobUnknownRequest(String reason) {
        super(MobResponseCodes.REQUEST_UKN, reason);
    }
}
