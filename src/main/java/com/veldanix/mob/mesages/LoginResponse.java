/*
 * Login reply holding the AccessGranted flag and an optional VIN. The JSON constructor needs
 * AccessGranted, reads any Error field through ServiceResponse trying WifiResponseCodes first, and
 * tolerates an absent VIN. The other constructors build replies locally; the Result-only one marks
 * access denied.
 */
package com.veldanix.mob.mesages;

import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.exceptions.MobKeyDoesNotExist;
import com.veldanix.mob.services.wifi.WifiResponseCodes;
import com.veldanix.mob.utils.JsonHelper;

public class LoginResponse extends ServiceResponse {

    private static final String RESPONSETYPE = "AccessGranted";

    private static final String VIN = "VIN";

    @Expose
    @SerializedName(RESPONSETYPE)
    public Boolean accessGranted = null;

    @Expose
    @SerializedName(VIN)
    public String vin = null;

    public LoginResponse(JsonElement jsonElement) throws RrProtocolException, RrSyntaxException {
        // The super call looks up AccessGranted and fills result from any Error field before the
        // flag is read here.
        super(jsonElement, RESPONSETYPE, WifiResponseCodes.class);
        this.accessGranted = JsonHelper.getBoolean(jsonElement, RESPONSETYPE);
        try {
            // VIN is optional: a missing key leaves vin null, while other parse errors still
            // propagate.
            this.vin = JsonHelper.getString(jsonElement, VIN);
        } catch (MobKeyDoesNotExist e) {
            // ignore VIN
        }

        // A denied login without an Error code from the peer means INCORRECT_PASSWORD.
        if (!accessGranted && this.result == null) {
            this.result = new Result(MobResponseCodes.INCORRECT_PASSWORD);
        }
    }

    public LoginResponse(Result result) {
        super(result);
        // A reply built only from a Result counts as a denied login.
        this.accessGranted = false;
    }

    public LoginResponse(Boolean authorizationAllowed) {
        this.accessGranted = authorizationAllowed;
    }

    public LoginResponse(Boolean authorizationAllowed, Result result) {
        super(result);
        this.accessGranted = authorizationAllowed;
    }

    public LoginResponse(Boolean authorizationAllowed, String vin) {
        this.accessGranted = authorizationAllowed;
        this.vin = vin;
    }
}
