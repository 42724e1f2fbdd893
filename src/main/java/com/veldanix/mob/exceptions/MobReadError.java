/*
 * Wraps a reason in an internal, not protocol, exception tagged with MEM_READ.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.MobResponseCodes;

public class MobReadError extends RrInternallException {

    public MobReadError(String reason) {
        super(MobResponseCodes.MEM_READ, reason);
    }
}
