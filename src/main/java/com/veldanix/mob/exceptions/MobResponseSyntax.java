/*
 * Wraps a reason in a protocol exception tagged with the RESPONSE_SYNTAX response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobResponseSyntax extends RrProtocolException {

    public MobResponseSyntax(String reason) {
        super(MobResponseCodes.RESPONSE_SYNTAX, reason);
    }
}
