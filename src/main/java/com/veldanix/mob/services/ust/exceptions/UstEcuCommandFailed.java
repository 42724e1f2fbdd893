/*
 * Protocol exception that reports the UST response code ECU_COMM_FAILED together with a
 * caller-supplied detail message.
 */
package com.veldanix.mob.services.ust.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.ust.UstResponseCodes;

public class UstEcuCommandFailed extends RrProtocolException {

    public UstEcuCommandFailed(String detailedMessage) {
        super(UstResponseCodes.ECU_COMM_FAILED, detailedMessage);
    }

}
