/*
 * Protocol exception that reports the UST response code PARAM_VAL_OOR together with a
 * caller-supplied detail message.
 */
package com.veldanix.mob.services.ust.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.ust.UstResponseCodes;

public class UstValueOutOfRange extends RrProtocolException {

    public UstValueOutOfRange(String detailedMessage) {
        super(UstResponseCodes.PARAM_VAL_OOR, detailedMessage);
    }
    
}
