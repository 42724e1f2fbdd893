/*
 * Request-response protocol error that carries the NO_FACTORY_RST response code together with a
 * message from the caller.
 */
package com.veldanix.mob.services.base.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.base.BaseResponseCodes;

public class BaseNoFactoryReset extends RrProtocolException {

    public BaseNoFactoryReset(String msg) {
        super(BaseResponseCodes.NO_FACTORY_RST, msg);
    }
}
