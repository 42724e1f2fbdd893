/*
 * Wraps a reason in a protocol exception tagged with the SET_APPPW_EXPCTD response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobSetPasswordRequired extends RrProtocolException {

    public MobSetPasswordRequired(String reason) {
        super(MobResponseCodes.SET_APPPW_EXPCTD, reason);
    }

}
