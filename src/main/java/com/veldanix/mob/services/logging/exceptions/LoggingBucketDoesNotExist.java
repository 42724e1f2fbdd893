/*
 * Reports an unknown bucket as a protocol error with code ILLEGAL_BUCKETNO, passing the given key
 * to the superclass.
 */
package com.veldanix.mob.services.logging.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.logging.LoggingResponseCodes;

public class LoggingBucketDoesNotExist extends RrProtocolException
{
    public LoggingBucketDoesNotExist(String key)
    {
        super(LoggingResponseCodes.ILLEGAL_BUCKETNO, key);
    }
}
