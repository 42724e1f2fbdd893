/*
 * Protocol exception that reports the UST response code ENGINE_RUN_SETERR together with a
 * caller-supplied detail message.
 */
package com.veldanix.mob.services.ust.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.ust.UstResponseCodes;

public class UstEngineRunSetErr extends RrProtocolException {

    public UstEngineRunSetErr(String detailedMessage) {
        super(UstResponseCodes.ENGINE_RUN_SETERR, detailedMessage);
    }

}
