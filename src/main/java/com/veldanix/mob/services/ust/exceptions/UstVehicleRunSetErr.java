/*
 * Protocol exception that reports the UST response code VEHICLE_RUN_SETERR together with a
 * caller-supplied detail message.
 */
package com.veldanix.mob.services.ust.exceptions;

import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.mob.services.ust.UstResponseCodes;

public class UstVehicleRunSetErr extends RrProtocolException {

    public UstVehicleRunSetErr(String detailedMessage) {
        super(UstResponseCodes.VEHICLE_RUN_SETERR, detailedMessage);
    }

}
