/*
 * Wraps a reason in a protocol exception tagged with the SYNTAX response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobSyntax extends RrProtocolException {

    public MobSyntax(String reason) {
        super(MobResponseCodes.SYNTAX, reason);
    }

}
