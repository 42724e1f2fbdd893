package com.veldanix.kmrc.request_response;

/*
    * - to be implemented by client if application defined result types are used
 */
public interface ResponseCode {
    /**
     * Codes are strings, not numbers.
     */
    String code();

    String description();
}
