/*
 * Wraps a reason in a protocol exception tagged with the RESPONSE_PROTOCOL response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobResponseProtocol extends RrProtocolException {

    public MobResponseProtocol(String reason) {
        super(MobResponseCodes.RESPONSE_PROTOCOL, reason);
    }
}
