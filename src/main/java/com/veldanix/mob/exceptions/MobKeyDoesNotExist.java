/*
 * Wraps a reason in a protocol exception tagged with the JSONKEY_DOES_NOT_EXIST response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobKeyDoesNotExist extends RrProtocolException {

    public MobKeyDoesNotExist(String reason) {
        super(MobResponseCodes.JSONKEY_DOES_NOT_EXIST, reason);
    }

}
