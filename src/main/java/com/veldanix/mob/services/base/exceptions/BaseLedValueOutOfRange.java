/*
 * Signals an out-of-range LED value as a request-response protocol error tagged with the
 * LED_VAL_OOR response code.
 */
package com.veldanix.mob.services.base.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.base.BaseResponseCodes;

public class BaseLedValueOutOfRange extends RrProtocolException {

    public BaseLedValueOutOfRange(String msg) {
        super(BaseResponseCodes.LED_VAL_OOR, msg);
    }
}
