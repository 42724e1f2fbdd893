/*
 * Wraps a reason in a protocol exception tagged with the PROT_ARG response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobProtocolArg extends RrProtocolException {

    public MobProtocolArg(String reason) {
        super(MobResponseCodes.PROT_ARG, reason);
    }
}
