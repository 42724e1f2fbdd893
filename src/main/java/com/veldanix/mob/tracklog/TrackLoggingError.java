/*
 * Track-logging error codes, each carrying a fixed human-readable description, used as
 * ResponseCode values in TrackLoggingException.
 */
package com.veldanix.mob.tracklog;

import com.veldanix.kmrc.request_response.ResponseCode;

public enum TrackLoggingError implements ResponseCode {
    INTERNAL_STATE_ERROR("Transport Protocol not supported"),
    INTERNAL_IO_ERROR("I/O reading or writing error"),
    INTERNAL_OS_ERROR("internal operating system error"),
    BUCKET_PARSER_ERROR("an error occurred while parsing a bucket"),
    TRACK_NOT_FOUND("track not found"),
    NOT_YET_IMPLEMENTED_IN_TRACK_LOGGING("not yet implemented in track logging");

    private String description;

    TrackLoggingError(String description){
        this.description = description;
    }

    /**
     * The code is the constant's own name, e.g. "TRACK_NOT_FOUND", so renaming a constant changes
     * the code reported.
     */
    @Override
    public String code() {
        return this.name();
    }

    @Override
    public String description() {
        return description;
    }
}
