/*
 * Chooses the LoginResponse constructor by VIN lookup mode. Legacy sends only the status, the
 * numbered modes send the mode's string form, native sends the actual VIN, and the unsupported,
 * undefined and any other modes attach an error Result with a matching response code.
 */
package com.veldanix.mob.utils;

import com.veldanix.kmrc.request_response.Result;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.VinLookupMode;
import com.veldanix.mob.mesages.LoginResponse;

public class VinHelper {
    public static LoginResponse createLoginResponseWithVin(boolean isOk, VinLookupMode vinLookupMode, String vin) {
        // Switching on a null mode throws NullPointerException before any case is tried.
        switch (vinLookupMode) {
            case V_LEGACY:
                return new LoginResponse(isOk);
            case V_250:
            case V_350:
            case V_450:
                return new LoginResponse(isOk, vinLookupMode.toString());
            case V_NATIVE:
                return new LoginResponse(isOk, vin);
            case V_UNSUPPORTED:
                return new LoginResponse(isOk, new Result(MobResponseCodes.VIN_LOOKUP_NOT_SUPPORTED));
            case V_UNDEFINED:
                return new LoginResponse(isOk, new Result(MobResponseCodes.VIN_LOOKUP_UNDEFINED));
            default:
                // This is reached for any enum constant that has no case above.
                return new LoginResponse(isOk, new Result(MobResponseCodes.VIN_LOOKUP_ERROR));
        }
    }
}
