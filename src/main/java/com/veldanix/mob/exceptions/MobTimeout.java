/*
 * Wraps a reason in a protocol exception tagged with the TIMEOUT response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobTimeout extends RrProtocolException {

    public MobTimeout(String reason) {
        super(MobResponseCodes.TIMEOUT, reason);
    }
}
