/*
 * Reports a rejected CCU mode as a protocol error with code WRG_CCUMODE, passing the given mode
 * string to the superclass.
 */
package com.veldanix.mob.services.logging.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.logging.LoggingResponseCodes;

public class LoggingInvalidCcuMode extends RrProtocolException
{
    public LoggingInvalidCcuMode(String ccuMode)
    {
        super(LoggingResponseCodes.WRG_CCUMODE, ccuMode);
    }
}
