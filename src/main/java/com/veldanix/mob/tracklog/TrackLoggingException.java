/*
 * Request/response exception raised for track-logging failures, carrying a ResponseCode and a
 * reason.
 */
package com.veldanix.mob.tracklog;

import com.veldanix.kmrc.request_response.ResponseCode;
import com.veldanix.kmrc.request_response.exceptions.RrException;

/**
 * @see TrackLoggingError
 */
public class TrackLoggingException extends RrException {


    public TrackLoggingException(ResponseCode responseCode, String reason) {
        super(responseCode, reason);
    }

    /**
     * The reason comes from the code's toString. For TrackLoggingError, which does not override
     * it, that is the constant name, e.g. "TRACK_NOT_FOUND".
     */
    public TrackLoggingException(ResponseCode responseCode) {
        super(responseCode, responseCode.toString());
    }
    
}
