/*
 * Wraps a reason in a protocol exception tagged with the PROT_DATA response code.
 */
package com.veldanix.mob.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.MobResponseCodes;

public class MobProtocolData extends RrProtocolException {

    public MobProtocolData(String reason) {
        super(MobResponseCodes.PROT_DATA, reason);
    }
}
