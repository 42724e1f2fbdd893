/*
 * Wraps a reason in an internal, not protocol, exception tagged with MEM_WRITE.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrInternallException;
import com.veldanix.mob.MobResponseCodes;

public class MobWriteError extends RrInternallException {

    public MobWriteError(String reason) {
        super(MobResponseCodes.MEM_WRITE, reason);
    }
}
