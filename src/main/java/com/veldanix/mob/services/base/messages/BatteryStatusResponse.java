/*
 * Carries a battery status reading to the client and records how decoding went in the inherited
 * result. The JSON constructor lets the superclass look at the message first. If that leaves no
 * result, it parses the "BatteryStatus" object with Gson and maps each failure to a code: a parse
 * error gives a syntax error, a missing object gives RESPONSE_PROTOCOL, and a failed verify gives
 * RESPONSE_PROTOCOL with its message. Only a payload that parses and verifies ends with SUCCESSS.
 */
package com.veldanix.mob.services.base.messages;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.veldanix.kmrc.request_response.Result;
import com.veldanix.kmrc.request_response.RrResponseCodes;
import com.veldanix.kmrc.request_response.exceptions.RrProtocolException;
import com.veldanix.kmrc.request_response.exceptions.RrSyntaxException;
import com.veldanix.mob.MobResponseCodes;
import com.veldanix.mob.mesages.ServiceResponse;
import com.veldanix.mob.services.base.BaseResponseCodes;
import com.veldanix.mob.services.base.params.BatteryStatus;

public class BatteryStatusResponse extends ServiceResponse {

    @Expose
    @SerializedName("BatteryStatus")
    public BatteryStatus batteryStatus = null;
    private static final String RESPONSETYPE = "BatteryStatus";

    /**
     * Outcome-only reply with no battery status, as built by BatteryStatusRequest.responseFactory.
     */
    public BatteryStatusResponse(Result resultobject) {
        super(resultobject);
    }

    public BatteryStatusResponse(BatteryStatus batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public BatteryStatusResponse(JsonElement json) throws RrProtocolException, RrSyntaxException {
        super(json, RESPONSETYPE, BaseResponseCodes.class);
        // A result already set by the superclass constructor means the outcome is decided, so the
        // payload is not read.
        if (result != null) {
            return;
        }
        try {
            JsonObject jsonObject = json.getAsJsonObject();
            Gson gson = new Gson();
            this.batteryStatus = gson.fromJson(jsonObject.get(RESPONSETYPE), BatteryStatus.class);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException ex) {
            result = new Result(RrResponseCodes.RCVDMESSAGE_SYNTAX_ERROR, ex.getMessage());
            return;
        }
        // Gson yields null when the key is absent or JSON null, so this check catches an empty
        // reply.
        if (batteryStatus == null) {
            result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, "empty " + RESPONSETYPE + " received");
            return;
        }
        try {
            batteryStatus.verify();
            result = new Result(RrResponseCodes.SUCCESSS);
        } catch (RrProtocolException e) {
            result = new Result(MobResponseCodes.RESPONSE_PROTOCOL, e.getMessage());
        }
    }
}
