/*
 * Protocol exception that reports the UST response code FRACTION_VAL_INVAL together with a
 * caller-supplied detail message.
 */
package com.veldanix.mob.services.ust.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.ust.UstResponseCodes;

public class UstInvalidFractionValue extends RrProtocolException {

    public UstInvalidFractionValue(String detailedMessage) {
        super(UstResponseCodes.FRACTION_VAL_INVAL, detailedMessage);
    }
    
}
