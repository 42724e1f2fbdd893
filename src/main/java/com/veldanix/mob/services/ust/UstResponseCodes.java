/*
 * Error codes a UST response may carry, each paired with a fixed human-readable description.
 * UstClient hands this class to its generic error response when no UST response type matches.
 */
package com.veldanix.mob.services.ust;

import com.veldanix.kmrc.request_response.ResponseCode;

public enum UstResponseCodes implements ResponseCode {
    ECU_COMM_FAILED("Parameter setting failed due to communication error. The parameters are unchanged and the former values still valid"),
    FATAL_SETTINGERR("Parameter setting failed and the ECU memory condition is ambiguous. The parameters may have been changed; reload is recommended."),
    FRACTION_VAL_INVAL("Parameter of SetSettings command is not a multiple of the increment"),
    PARAM_VAL_OOR("Parameter is out of valid range"),
    ENGINE_RUN_SETERR("Grid point parameter: setting failed due to running engine"),
    VEHICLE_RUN_SETERR("Non grid point parameter: setting failed because the vehicle is not in neutral gear or the engine is not in idle speed")
    ;

    private UstResponseCodes(String description) {
        this.description = description;
    }


    /**
     * Set once by the constructor and never reassigned.
     */
    private String description;


    @Override
    public String code() {
        // The code is the constant's name, so renaming a constant changes the code it reports.
        return name();
    }


    @Override
    public String description() {
        return description;
    }

}
