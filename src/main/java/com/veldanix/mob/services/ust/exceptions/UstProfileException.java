/*
 * General request-response exception that reports ECU_COMM_FAILED, the same code
 * UstEcuCommandFailed uses, with the given message.
 */
package com.veldanix.mob.services.ust.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrException;
import com.veldanix.mob.services.ust.UstResponseCodes;

public class UstProfileException extends RrException {

    public UstProfileException(String message) {
        super(UstResponseCodes.ECU_COMM_FAILED, message);
    }
    
}
