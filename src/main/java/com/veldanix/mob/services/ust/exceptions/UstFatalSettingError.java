/*
 * Protocol exception that reports the UST response code FATAL_SETTINGERR together with a
 * caller-supplied detail message.
 */
package com.veldanix.mob.services.ust.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.ust.UstResponseCodes;

public class UstFatalSettingError extends RrProtocolException {

    public UstFatalSettingError(String detailedMessage) {
        super(UstResponseCodes.FATAL_SETTINGERR, detailedMessage);
    }

}
